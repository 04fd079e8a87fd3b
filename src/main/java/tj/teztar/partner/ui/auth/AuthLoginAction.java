package tj.teztar.partner.ui.auth;

import form.OrderInfoUi;

import auth.login.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Login click handler. It does nothing unless both fields report valid. Otherwise it starts the
 * login coroutine and returns at once, without waiting for the result.
 */
public final class AuthLoginAction implements Function0<Unit> {
    public final AuthViewModel viewModel;

    public AuthLoginAction(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final Unit invoke() {
        AuthViewModel viewModel = this.viewModel;
        // Only log in when both input fields are valid
        if (((OrderInfoUi) viewModel.getLoginField().getValue()).isValid() && ((OrderInfoUi) viewModel.getPasswordField().getValue()).isValid()) {
            AuthViewModelLoginKt.login(viewModel);
        }
        return Unit.INSTANCE;
    }
}
