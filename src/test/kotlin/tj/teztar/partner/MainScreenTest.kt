/*
 * Checks the main screen: the bottom bar tabs, pull-to-refresh with a sound for new orders, the
 * five-minute reload that stops with the screen, a server error and logout. openMain signs in and
 * waits for an order amount, so each test starts from a loaded home list. Sounds are counted
 * through Robolectric's ShadowMediaPlayer create listener. Reloads are counted as requests for
 * /orders/all on the server.
 */
package tj.teztar.partner

import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.hasScrollAction
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.ApiServer
import stubs.nextStartedActivity
import tj.teztar.partner.ui.launch.LaunchActivity
import tj.teztar.partner.ui.main.MainActivity

class MainScreenTest : AppTest() {
    private fun openMain(): ActivityScenario<MainActivity> {
        signIn()
        return launch<MainActivity>().also { waitForText("110 TJS") }
    }

    @Test
    fun bottomBarOpensEachTab() {
        openMain()
        // Accepted orders are not on the home tab.
        assertFalse(shows("Принято"))
        click("История")
        waitForText("Доставлено")
        compose.onNode(hasText("История")).assertIsSelected()
        // History leaves out new orders.
        assertFalse(shows("Новый"))
        click("Нужен курьер")
        waitForText("Создать заявку")
        waitForText("Ждем пока заказ примет курьер")
        click("Главная")
        waitForText("60 TJS")
    }

    private fun pullToRefresh() {
        // The indicator of the last pull stays 200 ms
        compose.mainClock.advanceTimeBy(300)
        // onNode requires exactly one scrollable node, and swiping it down starts the refresh.
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
    }

    @Test
    fun homeRefreshShowsNewOrdersWithASoundAndThenTheEmptyState() {
        var sounds = 0
        ShadowMediaPlayer.setCreateListener { _, _ -> sounds++ }
        openMain()
        // The initial load with a new order plays one sound.
        compose.waitUntil(5_000) { sounds == 1 }
        server.addNewOrder("Зарина", ApiServer.Line("Шурпо 1 порция", 1, 35.0))
        pullToRefresh()
        waitForText("35 TJS")
        compose.waitUntil(5_000) { sounds == 2 }
        server.orders.forEach { it.status = "ORDER_ACCEPTED" }
        pullToRefresh()
        // Three requests are expected: the first load and two refreshes.
        waitFor("refreshed") { server.requests.count { it.first == "/orders/all" } == 3 }
        waitForText("Пусто")
        // A refresh that finds no new orders makes no further sound.
        assertEquals(2, sounds)
    }

    @Test
    fun homeReloadsEveryFiveMinutesUntilTheScreenCloses() {
        fun loads() = server.requests.count { it.first == "/orders/all" }
        val main = openMain()
        // Idling the main looper for five minutes runs the delayed reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("reloaded") { loads() == 2 }
        main.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // The sleep gives background work a chance to send a request before the looper idles and
        // the count is checked again.
        Thread.sleep(1_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads())
    }

    @Test
    fun homeShowsTheServersFailure() {
        // The server never issued this token, so it answers with an error that the home screen
        // shows.
        prefs.edit().putString("token", "unknown").commit()
        launch<MainActivity>()
        waitForText("Неверный токен")
    }

    @Test
    fun logoutRemovesTheTokenAndRestartsAtLogin() {
        openMain()
        // The logout button is the top bar's one button without a text
        compose.onNode(hasClickAction() and !hasText("", substring = true) and !hasAnyDescendant(hasText("", substring = true))).performClick()
        waitForText("Вы уверены, что хотите выйти?")
        waitForText("Выход")
        click("Выйти")
        // Waits for the token to disappear before checking which activity was started.
        compose.waitUntil(5_000) { prefs.getString("token", null) == null }
        assertEquals(LaunchActivity::class.java.name, nextStartedActivity()?.component?.className)
        assertNull(prefs.getString("token", null))
    }
}
