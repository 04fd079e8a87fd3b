package tj.teztar.partner

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiServer
import stubs.pointAppAt
import stubs.screenText

/**
 * The app run as a user runs it, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    val server = ApiServer()
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server.start()
        pointAppAt(server)
    }

    @After
    fun stopServer() = server.stop()

    /** A token the server issued, saved as a login saves it. */
    fun signIn() {
        server.tokens += "token-1"
        prefs.edit().putString("token", "token-1").commit()
    }

    inline fun <reified A : Activity> launch(): ActivityScenario<A> = ActivityScenario.launch(A::class.java)

    fun waitForText(text: String, timeout: Long = 10_000) {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            throw AssertionError("\"$text\" not shown; the screen shows:\n" + compose.screenText(), e)
        }
    }

    fun click(text: String) {
        waitForText(text)
        compose.onAllNodesWithText(text, substring = true)[0].performClick()
    }

    fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}
