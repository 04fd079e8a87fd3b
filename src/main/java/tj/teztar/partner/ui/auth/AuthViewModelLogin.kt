package tj.teztar.partner.ui.auth

import auth.login.AuthViewModel
import tj.teztar.partner.data.models.network.LoginBody

internal suspend fun AuthViewModel.login() {
    // "+" is prepended, so the login field must hold the number without it.
    val body = LoginBody(
        phoneNumber = "+" + _loginField.value.text,
        password = _passwordField.value.text
    )
    repository.login(body).collect { response ->
        _response.emit(response)
    }
}
