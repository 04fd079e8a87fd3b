package tj.teztar.partner.ui.auth;

import uimodel.OrderInfoUi;

import androidx.lifecycle.M_2;

import auth.login.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

/**
 * Login click handler. It does nothing unless both fields report valid. Otherwise it starts the
 * login coroutine and returns at once, without waiting for the result.
 */
public final class AuthLoginAction implements Function0 {
    public final AuthViewModel viewModel;

    public AuthLoginAction(AuthViewModel authViewModel) {
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke() {
        AuthViewModel viewModel = this.viewModel;
        // Only log in when both input fields are valid
        if (((OrderInfoUi) viewModel.loginField.getValue()).isValid() && ((OrderInfoUi) viewModel.passwordField.getValue()).isValid()) {
            CoroutineLauncher.launch(M_2.i(viewModel), null, new AuthViewModel$login$1(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
