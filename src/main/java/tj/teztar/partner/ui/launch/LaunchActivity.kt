/*
 * Sends the user to the signed-in screen or the sign-in screen, depending on a stored token, then
 * closes itself. onCreate reads the injected preferences, picks the next activity, starts it with
 * task-clearing flags and finishes.
 */
package tj.teztar.partner.ui.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import storage.PreferencesHolder
import tj.teztar.partner.ui.auth.AuthActivity
import tj.teztar.partner.ui.main.MainActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint(AppCompatActivity::class)
class LaunchActivity : Hilt_LaunchActivity() {
    @Inject
    lateinit var preferences: PreferencesHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "token" key becomes an empty string, so an absent or empty token both lead to
        // AuthActivity.
        val token = preferences.sharedPreferences.getString("token", null).orEmpty()

        // A saved token means the user is already signed in
        val nextClass = if (token.isNotEmpty()) MainActivity::class.java else AuthActivity::class.java
        val intent = Intent(this, nextClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        // Finishing keeps this routing screen off the back stack.
        finish()
    }
}
