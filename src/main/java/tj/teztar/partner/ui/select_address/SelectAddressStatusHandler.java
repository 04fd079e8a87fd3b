package tj.teztar.partner.ui.select_address;

import resource.Resource;

import uimodel.OrderStatusUi;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import orderstate.OrderDetailsState;

import tj.teztar.partner.data.models.network.Status;

/**
 * Turns order-creation statuses into dialog state. Success shows a fixed text with an
 * openMainEvent callback; errors pass the resource message through.
 */
public final class SelectAddressStatusHandler implements FlowCollector<Object> {
    public final OrderDetailsState viewModel;

    public SelectAddressStatusHandler(OrderDetailsState orderDetailsState) {
        this.viewModel = orderDetailsState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        Status state = resource.status;
        int index = state.ordinal();
        OrderDetailsState viewModel = this.viewModel;
        boolean isTrue = true;
        switch (index) {
            case 0:
                break;
            case 1:
                viewModel.successDialog.setValue(new OrderStatusUi("Заказ принят в обработку...", (Function0<Unit>) () -> { viewModel.openMainEvent(); return Unit.INSTANCE; }));
                break;
            case 2:
                viewModel.errorMessage.setValue(new OrderStatusUi(resource.message, null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        MutableState loadingState = viewModel.isLoading;
        Status status = Status.LOADING;
        // Loading stays on only while the status is LOADING.
        loadingState.setValue(resource.status != status ? false : isTrue);
        return Unit.INSTANCE;
    }
}
