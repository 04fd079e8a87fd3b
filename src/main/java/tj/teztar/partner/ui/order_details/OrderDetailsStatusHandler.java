package tj.teztar.partner.ui.order_details;

import resource.Resource;

import uimodel.OrderStatusUi;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tj.teztar.partner.data.models.network.Status;

/**
 * Applies each status change for one order to the details view model. successMessage is fixed at
 * construction: the text of the result dialog for the status that the handler waits for.
 */
public final class OrderDetailsStatusHandler implements FlowCollector<Object> {
    public final OrderDetailsViewModel viewModel;
    public final String successMessage;

    public OrderDetailsStatusHandler(OrderDetailsViewModel viewModel, String successMessage) {
        this.viewModel = viewModel;
        this.successMessage = successMessage;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        switch (resource.status) {
            case LOADING:
                break;
            case SUCCESS:
                // The success result carries the success message, and openMainEvent as its action.
                viewModel.getActionResult().setValue(new OrderStatusUi(successMessage, () -> { viewModel.openMainEvent(); return Unit.INSTANCE; }));
                break;
            case ERROR:
                viewModel.getErrorMessage().setValue(new OrderStatusUi(resource.message, null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // isLoading is true only for LOADING; both success and error clear it.
        viewModel.isLoading().setValue(resource.status == Status.LOADING);
        return Unit.INSTANCE;
    }
}
