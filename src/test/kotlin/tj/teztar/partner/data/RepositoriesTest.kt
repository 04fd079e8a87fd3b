/*
 * Exercises the repositories against ApiServer through NetworkModule's client and Moshi. Each
 * call's flow must begin with LOADING, and its last value is the outcome. The first test relies on
 * its order, since login stores the token the later calls authenticate with. The second checks the
 * messages for a rejected token, a missing order, a non-JSON error body and a stopped server.
 */
package tj.teztar.partner.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import di.NetworkModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import storage.PreferencesHolder
import stubs.ApiServer
import stubs.pointAppAt
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Location
import tj.teztar.partner.data.models.OrderClient
import tj.teztar.partner.data.models.OrderNewProduct
import tj.teztar.partner.data.models.network.LoginBody
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.models.network.OrderNewBody
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.repositories.AuthRepository
import tj.teztar.partner.data.repositories.OrderRepository
import tj.teztar.partner.data.repositories.PointRepository
import tj.teztar.partner.data.repositories.ProductRepository
import tj.teztar.partner.data.repositories.ResourceFactory

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * Declared first because field initializers run in order, so the server is up and api_url is
     * written before the preferences holder and the API below are created.
     */
    private val server = ApiServer().start().also { pointAppAt(it) }
    private val preferences = PreferencesHolder(ApplicationProvider.getApplicationContext<Application>())
    private val moshi = NetworkModule.moshi()
    private val resources = ResourceFactory(moshi)
    private val api = NetworkModule.orderApi(preferences, NetworkModule.okHttpClient(preferences), moshi)
    private val orders = OrderRepository(api, resources)
    private val products = ProductRepository(api, resources)

    @After
    fun stop() = server.stop()

    /**
     * Collects the whole flow, and an empty flow fails at first(). For a flow emitting LOADING
     * then SUCCESS, the SUCCESS value is returned.
     */
    private fun <T> result(flow: Flow<Resource<T>>): Resource<T> = runBlocking {
        val all = flow.toList()
        assertEquals(Status.LOADING, all.first().status)
        all.last()
    }

    /**
     * The resource's message becomes the failure text, and a SUCCESS carrying null data throws at
     * the !!.
     */
    private fun <T> data(flow: Flow<Resource<T>>): T = result(flow).also { assertEquals(it.message, Status.SUCCESS, it.status) }.data!!

    @Test
    fun everyCallLoadsThenGivesTheParsedData() {
        val token = data(AuthRepository(api, preferences, resources).login(LoginBody(server.phone, server.password))).token
        assertEquals(token, preferences.sharedPreferences.getString("token", null))
        // Orders 1 and 2 are the server's only non-manual ORDER_NEW orders.
        assertEquals(listOf("1", "2"), data(orders.ordersAll(99, OrderStatus.ORDER_NEW)).map { it.id })
        // A page of one of the two orders in these statuses
        assertEquals(listOf("3"), data(orders.ordersAll(1, OrderStatus.ORDER_ACCEPTED, OrderStatus.ORDER_DELIVERED)).map { it.id })
        val info = data(orders.ordersInfo("1"))
        assertEquals(listOf("Фарход", "Маргарита 30 см x 2", 5f), listOf(info.client.name, info.products[0].describe(), info.clientTotalBonus))
        assertEquals(listOf("5"), data(orders.ordersAllManuallyCreated()).map { it.id })
        data(orders.orderStatuses())
        data(orders.orderChangeStatus(OrderChangeStatusBody("2", OrderStatus.ORDER_CANCELED.name, "Нет теста")))
        // server.orders[1] is order 2, which the server let change only because it was still
        // ORDER_NEW.
        assertEquals("ORDER_CANCELED" to "Нет теста", server.orders[1].status to server.orders[1].declineReason)
        val body = OrderNewBody("", Location(38.5, 68.7, "улица Айни, 46"), "cash", listOf(OrderNewProduct("v2", 2, listOf(OrderNewProduct.Addition("a1")))), OrderClient("", "", "", ""))
        data(orders.orderNew(body))
        // Volume v2 costs 70 and addition a1 costs 5, so the new order comes to (70 + 5) × 2 =
        // 150.
        assertEquals(150.0, server.orders.last().amount, 0.0)
        assertEquals(listOf("p1", "p2"), data(PointRepository(api, resources).pointsAll()).map { it.id })
        assertEquals(listOf("Пицца", "Напитки"), data(products.productsCategories("p1")).map { it.name })
        assertEquals(listOf("Чай"), data(products.productsAll("p1", "c2", null)).map { it.name })
        val product = data(products.productInfo("pr1", "p1"))
        assertEquals(listOf("30", "40"), product.volumes!!.map { it.name })
        assertEquals(listOf("Сырный", "Острый"), product.additions!!.single().additions.map { it.addition.name })
    }

    @Test
    fun failuresComeBackAsErrorsWithTheAppsMessage() {
        // No token has been stored in this test, so the server answers 403, which surfaces as this
        // message.
        assertEquals("Неверный токен", result(orders.ordersInfo("1")).message)
        server.tokens += "t"
        // commit writes synchronously, so the next request already carries token t, which the
        // server now accepts. Order 42 then gets the 404.
        preferences.editor.putString("token", "t").commit()
        assertEquals("Заказ не найден", result(orders.ordersInfo("42")).message)
        // An error body that can't be parsed falls back to the generic message.
        assertEquals("Что то пошло не так...", resources.error<Unit>(500, "<html>".toResponseBody(), null).message)
        server.stop()
        assertEquals("Нет подключения к интернету", result(products.productsCategories("p1")).message)
    }
}
