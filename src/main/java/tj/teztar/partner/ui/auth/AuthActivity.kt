/*
 * Shows the Compose login screen in an Android activity whose dependencies Hilt injects.
 */
package tj.teztar.partner.ui.auth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import auth.login.AuthScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Naming ComponentActivity here makes Hilt_AuthActivity the injecting superclass.
 */
@AndroidEntryPoint(ComponentActivity::class)
class AuthActivity : Hilt_AuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AuthScreen()
        }
    }
}
