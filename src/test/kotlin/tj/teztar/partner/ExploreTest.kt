package tj.teztar.partner

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import stubs.peekStartedActivity
import stubs.screenText
import tj.teztar.partner.ui.main.MainActivity

class ExploreTest : AppTest() {
    @Test
    fun everything() {
        signIn()
        launch<MainActivity>()
        waitForText("110 TJS")
        println("HOME\n" + compose.screenText())
        click("История")
        waitForText("Принято")
        println("HISTORY\n" + compose.screenText())
        click("Нужен курьер")
        waitForText("Создать заявку")
        println("COURIER\n" + compose.screenText())
        click("Создать заявку")
        waitForText("Центр")
        println("POINTS\n" + compose.screenText())
        click("Центр")
        waitForText("Маргарита")
        println("PRODUCTS\n" + compose.screenText())
        click("Маргарита")
        waitForText("В корзину")
        println("DETAILS\n" + compose.screenText())
        click("В корзину")
        compose.waitForIdle()
        println("AFTER ADD\n" + compose.screenText())
        compose.onNodeWithContentDescription("Корзина").performClick()
        waitForText("товаров")
        println("CART\n" + compose.screenText())
        click("Продолжить")
        waitForText("Далее")
        println("ADDRESS\n" + compose.screenText())
        compose.onNode(hasSetTextAction()).performTextInput("Рудаки")
        waitForText("проспект Рудаки, 84")
        println("SEARCH\n" + compose.screenText())
        click("проспект Рудаки, 84")
        compose.waitForIdle()
        Thread.sleep(500)
        compose.waitForIdle()
        println("PICKED\n" + compose.screenText())
        click("Далее")
        waitForText("Итого")
        println("SHEET\n" + compose.screenText())
        click("Продолжить")
        waitForText("Заказ принят")
        println("DONE\n" + compose.screenText())
        click("OK")
        compose.waitUntil(5000) { peekStartedActivity() != null }
        println("STARTED " + peekStartedActivity())
        println(server.orders.last().lines.map { it.name + " " + it.count })
    }
}
