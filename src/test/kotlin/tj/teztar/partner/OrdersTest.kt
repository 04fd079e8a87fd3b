/*
 * Checks how the partner handles one order: ticking its products, accepting it, the prompt about
 * unticked products and the decline that follows. It also covers the history and courier tabs.
 * openOrder signs in, opens an order by its amount and waits for the accept button. Each test
 * compares the screen with the status the server stored afterwards.
 */
package tj.teztar.partner

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubs.nextStartedActivity
import tj.teztar.partner.ui.main.MainActivity

class OrdersTest : AppTest() {
    private fun openOrder(amount: String) {
        signIn()
        launch<MainActivity>()
        click(amount)
        waitForText("Принят заказ")
    }

    @Test
    fun acceptingAFullyCheckedOrderChangesItsStatus() {
        openOrder("110 TJS")
        listOf("Фарход", "Маргарита 30 см x 2", "Чай 0.5 л x 1", "5.0 балов", "Итого").forEach(::waitForText)
        // The nodes are queried again for every click, so each click targets a fresh node after
        // the previous toggle recomposed the list.
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().indices.forEach { compose.onAllNodes(isToggleable())[it].performClick() }
        click("Принят заказ")
        waitForText("Статус заказа: Принято")
        assertEquals("ORDER_ACCEPTED", server.orders.first { it.id == "1" }.status)
        click("OK")
        compose.waitUntil(5_000) { stubs.peekStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
    }

    @Test
    fun aPartlyCheckedOrderAsksAboutTheUncheckedProductsOnly() {
        openOrder("110 TJS")
        // Only the first product is ticked, so the prompt must list the other one alone.
        compose.onAllNodes(isToggleable())[0].performClick()
        click("Принят заказ")
        waitForText("Вы не поставили галочку")
        waitForText("Чай 0.5 л x 1")
        assertFalse(shows("Маргарита"))
        // Nothing is sent until the prompt is answered.
        assertEquals("ORDER_NEW", server.orders.first { it.id == "1" }.status)
        click("Да")
        waitForText("Статус заказа: Принято")
        assertEquals("ORDER_ACCEPTED", server.orders.first { it.id == "1" }.status)
    }

    @Test
    fun noDeclinesTheOrderForTheUncheckedProducts() {
        openOrder("60 TJS")
        click("Принят заказ")
        waitForText("Вы не поставили галочку")
        // "Нет" is the red button without a text above "Да"; the other is the top bar's arrow
        val buttons = compose.onAllNodes(hasClickAction() and !isToggleable() and !hasText("", substring = true) and !hasAnyDescendant(hasText("", substring = true)))
        // The largest top edge belongs to the lowest button on screen.
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index].performClick()
        waitForText("Статус заказа: Отменен")
        val order = server.orders.first { it.id == "2" }
        // Declining sets the canceled status and uses the unticked line as the reason.
        assertEquals("ORDER_CANCELED" to "Пепперони 30 см x 1", order.status to order.declineReason)
    }

    @Test
    fun historyListsTheLaterOrdersAndShowsOneWithoutTheButton() {
        signIn()
        launch<MainActivity>()
        waitForText("110 TJS")
        // Changed on the server before History is opened, so the list must show the new status.
        server.orders.first { it.id == "2" }.status = "ORDER_WITH_COURIER"
        click("История")
        waitForText("С курьером")
        assertFalse(shows("Новый"))
        click("30 November 2026")
        waitForText("Рустам")
        waitForText("Шурпо 1 порция x 2")
        // An order opened from History has no accept button.
        assertFalse(shows("Принят заказ"))
    }

    @Test
    fun courierTabListsTheManualOrdersAndStartsAnOrderAtThePoints() {
        signIn()
        launch<MainActivity>()
        click("Нужен курьер")
        waitForText("Ждем пока заказ примет курьер")
        // The home tab's order is not among the courier tab's manual orders.
        assertFalse(shows("110 TJS"))
        click("Создать заявку")
        waitForText("Центр")
        waitForText("Сино")
    }
}
