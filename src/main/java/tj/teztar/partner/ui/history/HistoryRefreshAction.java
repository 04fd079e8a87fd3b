/*
 * A no-argument callback that launches a refresh block in the screen scope, passing it the history
 * view model and the navigator holder, and then returns Unit.
 */
package tj.teztar.partner.ui.history;

import composestate.ComposeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

import scopes.ScreenScope;

public final class HistoryRefreshAction implements Function0 {
    public final ScreenScope scope;
    public final HistoryViewModel viewModel;
    public final ComposeStateHolder navigator;

    public HistoryRefreshAction(ScreenScope scope, HistoryViewModel viewModel, ComposeStateHolder navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // A new block is made on every call, so no block instance carries over between refreshes;
        // the null fills its last constructor slot.
        HistoryScreensKt$HistoryScreen$2$1$1$1 refreshBlock = new HistoryScreensKt$HistoryScreen$2$1$1$1(this.viewModel, navigator, null);
        CoroutineLauncher.launch(scope, null, refreshBlock, 3);
        return Unit.INSTANCE;
    }
}
