/*
 * A no-argument callback that closes the confirmation dialog and then starts order creation in a
 * coroutine, returning before the order is created.
 */
package tj.teztar.partner.ui.select_address;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import orderstate.OrderDetailsState;

public final class SelectAddressCreateOrderAction implements Function0<Unit> {
    public final OrderDetailsState viewModel;

    public SelectAddressCreateOrderAction(OrderDetailsState orderDetailsState) {
        this.viewModel = orderDetailsState;
    }

    @Override
    public final Unit invoke() {
        viewModel.confirmDialogVisible.setValue(Boolean.FALSE);
        // The coroutine runs in the view model's own scope, so clearing the view model cancels an
        // unfinished createOrder.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.createOrder(continuation));
        return Unit.INSTANCE;
    }
}
