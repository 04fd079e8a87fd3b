/*
 * Base class for Robolectric tests that drive the real activities through Compose test APIs
 * against ApiServer. Each test starts the server and points the app at it before anything runs,
 * then closes every launched scenario and stops the server afterwards. The helpers sign in by
 * storing a token both on the server and in shared preferences. They wait, click and check by
 * visible text, always matching substrings.
 */
package tj.teztar.partner

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

    /**
     * Every scenario that launch starts is recorded here so stopServer can close it before the
     * server stops.
     */
    private val shown = mutableListOf<ActivityScenario<*>>()

    @After
    fun stopServer() {
        shown.forEach { it.close() }
        server.stop()
    }

    /** A token the server issued, saved as a login saves it. */
    fun signIn() {
        server.tokens += "token-1"
        // commit writes synchronously, so the token is stored before a following launch reads it.
        prefs.edit().putString("token", "token-1").commit()
    }

    inline fun <reified A : Activity> launch() = launch(A::class.java)

    fun <A : Activity> launch(activity: Class<A>): ActivityScenario<A> = ActivityScenario.launch(activity).also { shown += it }

    fun waitForText(text: String, timeout: Long = 10_000) = waitFor("\"$text\" shown", timeout) { shows(text) }

    fun waitFor(what: String, timeout: Long = 10_000, condition: () -> Boolean) {
        try {
            // The screen's answers to the server come on the main looper, which idling runs
            compose.waitUntil(timeout) { compose.waitForIdle(); condition() }
        } catch (e: Throwable) {
            // Wraps any failure, a timeout included, in an AssertionError carrying the visible
            // text and the server's requests.
            throw AssertionError("Not $what; the screen shows:\n" + compose.screenText() + "\nrequests: " + server.requests, e)
        }
    }

    fun click(text: String) {
        waitForText(text)
        // Substring matching can hit several nodes; the first one is clicked.
        compose.onAllNodesWithText(text, substring = true)[0].performClick()
    }

    fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}
