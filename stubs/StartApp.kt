// The start example, standing in for the device: it starts the stand-in API server, points the
// app's "api_url" setting at it, launches LaunchActivity under Robolectric, launches each activity
// that the app starts in turn, and prints what each screen shows. Given -Dphone and -Dpassword it
// types them into the login screen, as the user would. Run: mvn -q test -Dtest=StartApp
package stubs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import tj.teztar.partner.ui.auth.AuthActivity
import tj.teztar.partner.ui.launch.LaunchActivity

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = ApiServer().start()
        pointAppAt(server)
        var intent: Intent? = Intent(ApplicationProvider.getApplicationContext(), LaunchActivity::class.java)
        var shown: ActivityScenario<Activity>? = null
        while (intent != null) {
            shown?.close()
            shown = ActivityScenario.launch(intent)
            compose.waitForIdle()
            println("== ${intent.component?.shortClassName}\n" + compose.screenText())
            val phone = System.getProperty("phone")
            if (phone != null && intent.component?.className == AuthActivity::class.java.name) {
                val fields = compose.onAllNodes(hasSetTextAction())
                fields[0].performTextInput(phone)
                fields[1].performTextInput(System.getProperty("password").orEmpty())
                compose.onNode(hasText("Войти")).performClick()
                // The answer comes on OkHttp's thread: wait for the next activity or an error.
                compose.waitUntil(10_000) { peekStartedActivity() != null || compose.screenText().contains("OK") }
                println("== after login\n" + compose.screenText())
            }
            intent = nextStartedActivity()
        }
        server.stop()
    }
}

/** Points the app's API setting at the stand-in server; gives the device a speaker and a map. */
fun pointAppAt(server: ApiServer) {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    installLocalMap()
    ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        .edit().putString("api_url", server.url).commit()
}

/** The activity the app asked to start next, if any; taken off the list of started activities. */
fun nextStartedActivity(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

fun peekStartedActivity(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity()

/** The texts on the screen, dialogs included, one a line. */
fun ComposeTestRule.screenText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.children.forEach(::walk)
    }
    // An activity without Compose content (LaunchActivity) shows nothing
    runCatching { onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes() }.getOrDefault(emptyList()).forEach(::walk)
    return lines.joinToString("\n")
}
