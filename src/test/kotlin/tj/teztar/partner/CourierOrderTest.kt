/*
 * Walks the courier-order path from start to finish: open a point's menu from the courier tab, add
 * products with chosen options, edit the cart, pick an address on the map and place the order.
 * openProducts always signs in and waits for the first product. addToCart clicks choices by their
 * visible text inside the product dialog. The tests check both the screen and what the server
 * recorded, such as image requests and the order's lines and address.
 */
package tj.teztar.partner

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.nextStartedActivity
import stubs.peekStartedActivity
import tj.teztar.partner.ui.main.MainActivity

class CourierOrderTest : AppTest() {
    private fun openProducts() {
        signIn()
        launch<MainActivity>()
        click("Нужен курьер")
        click("Создать заявку")
        click("Центр")
        waitForText("Маргарита")
    }

    private fun addToCart(product: String, vararg choices: String) {
        click(product)
        waitForText("В корзину")
        // Each choice is any visible text in the dialog: a volume, an addition or the plus button.
        choices.forEach(::click)
        click("В корзину")
        compose.waitForIdle()
    }

    @Test
    fun productsOfAPointByCategoryWithImages() {
        openProducts()
        waitForText("Чай")
        click("Напитки")
        // Selecting a category must drop the products of other categories before the drinks
        // reappear.
        compose.waitUntil(5_000) { !shows("Маргарита") }
        waitForText("Чай")
        // Product images have to be requested with the signed-in bearer token.
        assertTrue(server.requests.any { (path, auth) -> path == "/products/images/tea.png" && auth == "Bearer token-1" })
    }

    @Test
    fun cartMergesLinesCountsThemAndChangesQuantities() {
        openProducts()
        addToCart("Маргарита", "40 см")
        // The first two adds share a volume and end up as one line. The add with an addition makes
        // a second line, hence two lines.
        addToCart("Маргарита", "40 см", "+")
        addToCart("Маргарита", "Сырный")
        compose.onNodeWithContentDescription("Корзина").performClick()
        waitForText("2 товаров")
        waitForText("+ Сырный")
        waitForText("Итого: 265 TJS")
        compose.onAllNodesWithText("+")[0].performClick()
        waitForText("Итого: 335 TJS")
        // Four taps on the first minus leave a single line in the cart.
        repeat(4) { compose.onAllNodesWithText("-")[0].performClick() }
        waitForText("1 товаров")
        click("Очистить")
        waitForText("0 товаров")
    }

    @Test
    fun anOrderIsMadeAtTheAddressPickedOnTheMap() {
        openProducts()
        addToCart("Пепперони")
        compose.onNodeWithContentDescription("Корзина").performClick()
        click("Продолжить")
        waitForText("улица Бохтар, 35, Душанбе")
        compose.onNode(hasSetTextAction()).performTextInput("рудаки 84")
        click("проспект Рудаки, 84")
        click("Далее")
        // The camera moved to the picked place, and the geocoder named it
        waitForText("38,58650, 68,77880")
        waitForText("проспект Рудаки, 84, Душанбе")
        click("Продолжить")
        waitForText("Заказ принят в обработку...")
        val order = server.orders.last()
        // The line carries the product with a volume, although no volume was clicked in the
        // dialog.
        assertEquals(listOf("Пепперони 30 см" to 1), order.lines.map { it.name to it.count })
        assertEquals("проспект Рудаки, 84, Душанбе", order.address)
        click("OK")
        compose.waitUntil(5_000) { peekStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStartedActivity()?.component?.className)
        signIn()
        launch<MainActivity>()
        click("Нужен курьер")
        waitForText("60 TJS")
    }

    @Test
    fun aFailedOrderShowsWhy() {
        openProducts()
        addToCart("Чай")
        compose.onNodeWithContentDescription("Корзина").performClick()
        click("Продолжить")
        waitForText("улица Бохтар, 35, Душанбе")
        click("Далее")
        // Stopping the server before the final confirm makes the order request fail, which must
        // show a connection message.
        server.stop()
        click("Продолжить")
        waitForText("Нет подключения к интернету")
    }
}
