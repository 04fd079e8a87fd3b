/*
 * A composable lambda body that remembers a function reference to the view model's onLogoutClick
 * and passes it, together with ComposeSingletons.FirstLambda, to a material3 call.
 */
package tj.teztar.partner.ui.home;

import composestate.ComposeEmptyMarker;

import androidx.compose.runtime.d_2;

import app.ui.compose.ComposeSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class HomeLogoutDialog implements Function2 {
    public final HomeViewModel viewModel;

    public HomeLogoutDialog(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerRef, Object flags) {
        d_2 composer = (d_2) composerRef;
        // The body is skipped when the low two bits of flags are 2 and composer.x() is true: flags
        // 6 (binary 110) qualify, flags 7 do not.
        if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            composer.Q(5004770);
            HomeViewModel viewModel = this.viewModel;
            boolean changed = composer.h(viewModel);
            Object rememberedValue = composer.G();
            // The stored reference is reused unless composer.h(viewModel) returns true or nothing
            // is stored yet, so while h returns false after the first pass, the same reference
            // object is passed on.
            if (changed || rememberedValue == ComposeEmptyMarker.EMPTY) {
                HomeScreensKt$LogoutDialog$2$1$1 action = new HomeScreensKt$LogoutDialog$2$1$1(0, viewModel, HomeViewModel.class, "onLogoutClick", "onLogoutClick()V", 0);
                composer.a0(action);
                rememberedValue = action;
            }
            KFunction function = (KFunction) rememberedValue;
            composer.p(false);
            androidx.compose.material3.c_2.g((Function0) function, null, false, null, null, null, ComposeSingletons.FirstLambda, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
