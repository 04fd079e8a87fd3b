/*
 * Keeps the login form's Compose state: login and password field models, an optional error, a busy
 * flag and an optional session result. Composables observe each as MutableState. Nothing in this
 * class writes these states after creating them, so other code must update them. Hilt injects the
 * repository.
 */
package auth.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.SessionResult
import form.OrderInfoUi
import javax.inject.Inject
import logininput.LoginTransformation
import tj.teztar.partner.data.repositories.AuthRepository
import uimodel.OrderStatusUi

@HiltViewModel
class AuthViewModel @Inject constructor(val repository: AuthRepository) : ViewModel() {
  public val loginField: MutableState<OrderInfoUi> = mutableStateOf(
      value = OrderInfoUi("Логин", null, LoginTransformation(), 6)
  )

  /**
   * The pattern requires the whole value to be 8 to 50 characters, none of them a line terminator.
   */
  public val passwordField: MutableState<OrderInfoUi> = mutableStateOf(
      value = OrderInfoUi("Пароль", "^.{8,50}$", PasswordVisualTransformation(), 2)
  )

  public val error: MutableState<OrderStatusUi?> = mutableStateOf(
      value = null
  )

  public val isBusy: MutableState<Boolean> = mutableStateOf(
      value = false
  )

  public val result: MutableState<SessionResult<Unit>?> = mutableStateOf(
      value = null
  )
}
