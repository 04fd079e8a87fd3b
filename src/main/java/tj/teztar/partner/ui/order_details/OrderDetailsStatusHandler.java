package tj.teztar.partner.ui.order_details;

import result.Resource;

import uimodel.OrderStatusUi;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.flow.Collector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tj.teztar.partner.data.models.network.Status;

/**
 * Applies each status change for one order to the details view model. orderId is fixed at
 * construction, so a handler serves only that order.
 */
public final class OrderDetailsStatusHandler implements Collector {
    public final OrderDetailsViewModel viewModel;
    public final String orderId;

    public OrderDetailsStatusHandler(OrderDetailsViewModel viewModel, String orderId) {
        this.viewModel = viewModel;
        this.orderId = orderId;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        Status state = resource.status;
        int index = state.ordinal();
        boolean isTrue = true;
        OrderDetailsViewModel viewModel = this.viewModel;
        switch (index) {
            case 0:
                break;
            case 1:
                ParcelableSnapshotMutableState actionResult = viewModel.actionResult;
                OrderDetailsViewModel viewModelRef = this.viewModel;
                // The success result carries a bound reference to openMainEvent together with the
                // order id.
                OrderDetailsViewModel$changeOrderStatus$1$1$1 openMainAction = new OrderDetailsViewModel$changeOrderStatus$1$1$1(0, viewModelRef, OrderDetailsViewModel.class, "openMainEvent", "openMainEvent()V", 0);
                String orderIdValue = this.orderId;
                actionResult.setValue(new OrderStatusUi(orderIdValue, openMainAction, 2));
                break;
            case 2:
                ParcelableSnapshotMutableState errorMessage = viewModel.errorMessage;
                String message = resource.message;
                errorMessage.setValue(new OrderStatusUi(message, null, 6));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ParcelableSnapshotMutableState isLoading = viewModel.isLoading;
        Status status = Status.LOADING;
        // isLoading is true only for LOADING; both success and error clear it.
        isLoading.setValue(resource.status != status ? false : isTrue);
        return Unit.INSTANCE;
    }
}
