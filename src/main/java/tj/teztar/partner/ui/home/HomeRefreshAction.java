/*
 * A no-argument callback that launches a home refresh block in the screen scope, giving it the
 * home view model and the navigator holder, and then returns Unit.
 */
package tj.teztar.partner.ui.home;

import composestate.ComposeStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

import scopes.ScreenScope;

public final class HomeRefreshAction implements Function0 {
    public final ScreenScope scope;
    public final HomeViewModel viewModel;
    public final ComposeStateHolder navigator;

    public HomeRefreshAction(ScreenScope scope, HomeViewModel viewModel, ComposeStateHolder navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh block, so no block instance is shared between refreshes.
        HomeScreensKt$HomeScreen$4$1$1$1 refreshBlock = new HomeScreensKt$HomeScreen$4$1$1$1(this.viewModel, navigator, null);
        CoroutineLauncher.launch(scope, null, refreshBlock, 3);
        return Unit.INSTANCE;
    }
}
