package auth.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import form.OrderInfoUi
import logininput.LoginTransformation
import runtime.StatePolicy
import textinput.PasswordTransformation
import tj.teztar.partner.data.repositories.AuthRepository

internal class AuthViewModel(val repository: AuthRepository) : ViewModel() {
  public val loginField: MutableState<OrderInfoUi> = mutableStateOf(
      value = OrderInfoUi("Логин", null, LoginTransformation(), 6),
      policy = StatePolicy.INSTANCE
  )

  /**
   * As a regular expression, the pattern accepts 8 to 50 characters. '.' excludes line
   * terminators, so a multi-line password never matches.
   */
  public val passwordField: MutableState<OrderInfoUi> = mutableStateOf(
      value = OrderInfoUi("Пароль", "^.{8,50}$", PasswordTransformation(), 2),
      policy = StatePolicy.INSTANCE
  )

  /**
   * error and result start null; isBusy starts false.
   */
  public val error: MutableState<Any?> = mutableStateOf(
      value = null,
      policy = StatePolicy.INSTANCE
  )

  public val isBusy: MutableState<Boolean> = mutableStateOf(
      value = false,
      policy = StatePolicy.INSTANCE
  )

  public val result: MutableState<Any?> = mutableStateOf(
      value = null,
      policy = StatePolicy.INSTANCE
  )
}
