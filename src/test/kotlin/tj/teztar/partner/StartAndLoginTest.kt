/*
 * Runs the launch and login screens against the test server. Each test launches an activity and
 * fills the login form's two text fields. It then checks the activity the app asks to start, the
 * text shown, the token in prefs or the requests the server received.
 */
package tj.teztar.partner

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.nextStartedActivity
import stubs.peekStartedActivity
import tj.teztar.partner.ui.auth.AuthActivity
import tj.teztar.partner.ui.launch.LaunchActivity
import tj.teztar.partner.ui.main.MainActivity

class StartAndLoginTest : AppTest() {
    @Test
    fun startOpensLoginWithoutTokenAndMainWithIt() {
        launch<LaunchActivity>()
        // nextStartedActivity removes the intent it returns, so the check after signIn sees only
        // the second launch's intent.
        assertEquals(AuthActivity::class.java.name, nextStartedActivity()?.component?.className)
        signIn()
        launch<LaunchActivity>()
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    private fun logIn(phone: String, password: String) {
        launch<AuthActivity>()
        waitForText("Войти")
        type(phone, password)
    }

    private fun type(phone: String, password: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        // Indexes 0 and 1 assume the phone field comes before the password field in node order.
        fields[0].performTextInput(phone)
        fields[1].performTextInput(password)
        click("Войти")
    }

    @Test
    fun rightPairSavesTheTokenAndOpensMain() {
        logIn("992900000001", "password1")
        // The login answer arrives asynchronously. Peeking waits without consuming the intent,
        // which the next line then takes.
        waitFor("main started") { peekStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertEquals(server.tokens.single(), prefs.getString("token", null))
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        logIn("992900000001", "password2")
        waitForText("Неверный логин или пароль")
        assertNull(prefs.getString("token", null))
        assertNull(peekStartedActivity())
    }

    @Test
    fun invalidFieldsSendNothing() {
        logIn("", "short")
        waitForText("Неверно заполнено поле «Логин»")
        type("992900000001", "")
        waitForText("Неверно заполнено поле «Пароль»")
        // Neither bad form sends any request, login included, so the server's request list stays
        // empty.
        assertEquals(emptyList<String>(), server.requests.map { it.first })
    }

    @Test
    fun unreachableServerShowsNoConnection() {
        server.stop()
        logIn("992900000001", "password1")
        waitForText("Нет подключения к интернету")
    }
}
