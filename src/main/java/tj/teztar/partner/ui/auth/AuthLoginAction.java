/*
 * A no-argument callback that starts login for the given auth view model, checking the current
 * field values on each call rather than when it is built.
 */
package tj.teztar.partner.ui.auth;

import auth.login.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthLoginAction implements Function0<Unit> {
    public final AuthViewModel viewModel;

    public AuthLoginAction(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final Unit invoke() {
        // Only log in when both input fields are valid
        if (viewModel.getLoginField().getValue().isValid() && viewModel.getPasswordField().getValue().isValid()) {
            AuthViewModelLoginKt.login(viewModel);
        }
        return Unit.INSTANCE;
    }
}
