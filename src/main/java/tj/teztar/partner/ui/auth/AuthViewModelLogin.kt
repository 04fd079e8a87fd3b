/*
 * Logs in with the view model's phone and password fields, collecting the repository flow through
 * a StatusCollector.
 */
package tj.teztar.partner.ui.auth

import androidx.lifecycle.viewModelScope
import app.pointer.StatusCollector
import auth.login.AuthViewModel
import kotlinx.coroutines.launch
import tj.teztar.partner.data.models.network.LoginBody

internal fun AuthViewModel.login() {
  viewModelScope.launch {
    // The phone goes with a leading plus added.
    val body = LoginBody(
        phone = "+" + loginField.value.text,
        password = passwordField.value.text
    )
    repository.login(body).collect(StatusCollector(this@login, StatusCollector.K_LOGIN))
  }
}
