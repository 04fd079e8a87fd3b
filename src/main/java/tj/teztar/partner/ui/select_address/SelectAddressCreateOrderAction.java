package tj.teztar.partner.ui.select_address;

import androidx.lifecycle.M_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

import orderstate.OrderDetailsState;

public final class SelectAddressCreateOrderAction implements Function0 {
    public final OrderDetailsState viewModel;

    public SelectAddressCreateOrderAction(OrderDetailsState orderDetailsState) {
        this.viewModel = orderDetailsState;
    }

    @Override
    public final Object invoke() {
        OrderDetailsState viewModel = this.viewModel;
        // The confirm dialog is hidden first, so it closes immediately rather than after the
        // request finishes.
        viewModel.confirmDialogVisible.setValue(Boolean.FALSE);
        CoroutineLauncher.launch(M_2.i(viewModel), null, new SelectAddressViewModel$createOrder$1(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
