/*
 * Builds the login screen entirely from AuthViewModel state: the two fields, the busy flag, the
 * error and the result. The button hands the view model to AuthLoginAction. Once a login result
 * with a non-null value arrives, MainActivity starts and this activity finishes.
 */
package auth.login

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.AppHelpers
import effects.ComposeContentHelper
import tj.teztar.partner.ui.auth.AuthLoginAction
import tj.teztar.partner.ui.main.MainActivity
import util.findActivity

/**
 * Login: phone and password, the button, the spinner while busy and the error; a login opens
 * MainActivity in place of this screen.
 */
@Composable
fun AuthScreen(viewModel: AuthViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val result = viewModel.result.value
    // The effect is keyed on the result object, so it reruns only when a new result is set, not on
    // every recomposition. value() is read inside it once per new result.
    LaunchedEffect(result) {
        if (result?.value() != null) {
            context.startActivity(Intent(context, MainActivity::class.java))
            // Finishing the activity behind the Compose context after starting MainActivity
            // removes the login screen, so Back from MainActivity does not return to it.
            context.findActivity().finish()
        }
    }
    ComposeContentHelper.StatusEffect(viewModel.error.value)
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        AppHelpers.formField(viewModel.loginField.value, KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next))
        AppHelpers.formField(viewModel.passwordField.value, KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Go))
        // While busy, a 48 dp spinner replaces the button, so no second login can start until
        // isBusy turns false.
        if (viewModel.isBusy.value) {
            AppHelpers.progressIndicator(48.dp)
        } else {
            AppHelpers.textButton(text = "Войти", onClick = AuthLoginAction(viewModel))
        }
    }
}
