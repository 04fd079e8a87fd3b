/*
 * Collects Resource emissions for order creation and turns them into the state's success dialog,
 * error message and loading flag; loading is true only while the latest status is LOADING.
 */
package tj.teztar.partner.ui.select_address;

import resource.Resource;

import uimodel.OrderStatusUi;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import orderstate.OrderDetailsState;

import tj.teztar.partner.data.models.network.Status;

public final class SelectAddressStatusHandler implements FlowCollector<Object> {
    public final OrderDetailsState viewModel;

    public SelectAddressStatusHandler(OrderDetailsState orderDetailsState) {
        this.viewModel = orderDetailsState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        switch (resource.status) {
            case LOADING:
                break;
            case SUCCESS:
                // Success shows a fixed message whose action, when invoked, calls openMainEvent on
                // the same state.
                viewModel.successDialog.setValue(new OrderStatusUi("Заказ принят в обработку...", () -> { viewModel.openMainEvent(); return Unit.INSTANCE; }));
                break;
            case ERROR:
                // Errors carry the resource message and no action.
                viewModel.errorMessage.setValue(new OrderStatusUi(resource.message, null));
                break;
            default:
                // Any status outside the three cases throws; a null status already fails at the
                // switch.
                throw new NoWhenBranchMatchedException();
        }
        viewModel.isLoading.setValue(resource.status == Status.LOADING);
        return Unit.INSTANCE;
    }
}
