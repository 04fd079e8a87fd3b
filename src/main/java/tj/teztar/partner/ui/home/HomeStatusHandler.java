/*
 * Collects Resource emissions for the home screen into the view model's orders, error message and
 * refreshing state. After each handled status, the refreshing flag is set to whether that status
 * was LOADING, so SUCCESS and ERROR both clear it.
 */
package tj.teztar.partner.ui.home;

import resource.Resource;

import uimodel.OrderStatusUi;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import tj.teztar.partner.data.models.network.Status;

/**
 * Maps each emitted Resource onto the home view model's state: SUCCESS carries the orders and
 * ERROR the message.
 */
public final class HomeStatusHandler implements FlowCollector<Object> {
    public final HomeViewModel viewModel;

    public HomeStatusHandler(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Resource resource = (Resource) value;
        switch (resource.status) {
            case LOADING:
                break;
            case SUCCESS:
                List data = (List) resource.data;
                if (data == null) {
                    // Null data counts as an empty list, so it clears the shown orders and never
                    // plays the sound.
                    data = EmptyList.INSTANCE;
                }
                MutableState orders = viewModel.getOrders();
                // A sound is played when more orders arrive than are shown
                if (data.size() > ((List) orders.getValue()).size()) {
                    viewModel.playSound();
                }
                orders.setValue(data);
                break;
            case ERROR:
                viewModel.getErrorMessage().setValue(new OrderStatusUi(resource.message, null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        viewModel.isRefreshing().setValue(resource.status == Status.LOADING);
        return Unit.INSTANCE;
    }
}
