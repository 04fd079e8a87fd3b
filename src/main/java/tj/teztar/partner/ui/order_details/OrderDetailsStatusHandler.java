package tj.teztar.partner.ui.order_details;

import resource.Resource;

import uimodel.OrderStatusUi;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tj.teztar.partner.data.models.network.Status;

/**
 * Applies each status change for one order to the details view model. orderId is fixed at
 * construction, so a handler serves only that order.
 */
public final class OrderDetailsStatusHandler implements FlowCollector<Object> {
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
                MutableState actionResult = viewModel.getActionResult();
                OrderDetailsViewModel viewModelRef = this.viewModel;
                // The success result carries a bound reference to openMainEvent together with the
                // order id.
                kotlin.jvm.functions.Function0<Unit> openMainAction = () -> { viewModelRef.openMainEvent(); return Unit.INSTANCE; };
                String orderIdValue = this.orderId;
                actionResult.setValue(new OrderStatusUi(orderIdValue, openMainAction));
                break;
            case 2:
                MutableState errorMessage = viewModel.getErrorMessage();
                String message = resource.message;
                errorMessage.setValue(new OrderStatusUi(message, null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MutableState isLoading = viewModel.isLoading();
        Status status = Status.LOADING;
        // isLoading is true only for LOADING; both success and error clear it.
        isLoading.setValue(resource.status != status ? false : isTrue);
        return Unit.INSTANCE;
    }
}
