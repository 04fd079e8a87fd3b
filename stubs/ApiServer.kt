// Stand-in for the partner API server, which can't be had here: every endpoint the app calls
// (tj.teztar.partner.data.repositories.OrderApi), on 127.0.0.1, with its state held in memory.
// Used by the start example and the tests; the app reaches it through its "api_url" setting.
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class ApiServer {
    class Volume(val id: String, val name: String, val price: Double, val measuring: String)
    class Addition(val id: String, val name: String, val price: Double)
    class Category(val id: String, val pointId: String, val name: String)
    class Product(
        val id: String, val pointId: String, val categoryId: String, val name: String, val image: String,
        val volumes: List<Volume>, val additions: Map<String, List<Addition>> = emptyMap(), val multiple: Boolean = false,
    )
    class Line(val name: String, val count: Int, val amount: Double)
    class Order(
        val id: String, var status: String, val createdAt: String, val client: String, val lines: List<Line>,
        val bonus: Double? = null, val manual: Boolean = false, var declineReason: String? = null,
        val address: String? = null,
    ) {
        val amount get() = lines.sumOf { it.amount }
    }

    val phone = "+992900000001"
    val password = "password1"
    val tokens = mutableSetOf<String>()
    val points = mutableListOf(mapOf("id" to "p1", "name" to "Центр"), mapOf("id" to "p2", "name" to "Сино"))
    val categories = mutableListOf(Category("c1", "p1", "Пицца"), Category("c2", "p1", "Напитки"), Category("c3", "p2", "Супы"))
    val products = mutableListOf(
        Product(
            "pr1", "p1", "c1", "Маргарита", "margarita.png",
            listOf(Volume("v1", "30", 50.0, "см"), Volume("v2", "40", 70.0, "см")),
            mapOf("Соусы" to listOf(Addition("a1", "Сырный", 5.0), Addition("a2", "Острый", 4.0))), multiple = true,
        ),
        Product("pr2", "p1", "c1", "Пепперони", "pepperoni.png", listOf(Volume("v3", "30", 60.0, "см"))),
        Product("pr3", "p1", "c2", "Чай", "tea.png", listOf(Volume("v4", "0.5", 10.0, "л"))),
        Product("pr4", "p2", "c3", "Шурпо", "shurpo.png", listOf(Volume("v5", "1", 35.0, "порция"))),
    )
    val orders = mutableListOf(
        Order("1", "ORDER_NEW", "2026-12-01T12:30:00+05:00", "Фарход", listOf(Line("Маргарита 30 см", 2, 100.0), Line("Чай 0.5 л", 1, 10.0)), bonus = 5.0),
        Order("2", "ORDER_NEW", "2026-12-01T13:00:00+05:00", "Нигина", listOf(Line("Пепперони 30 см", 1, 60.0))),
        Order("3", "ORDER_ACCEPTED", "2026-11-30T10:00:00+05:00", "Рустам", listOf(Line("Шурпо 1 порция", 2, 70.0))),
        Order("4", "ORDER_DELIVERED", "2026-11-29T18:45:00+05:00", "Мадина", listOf(Line("Чай 0.5 л", 3, 30.0))),
        Order("5", "ORDER_WAITING_FOR_COURIER_TO_ACCEPT", "2026-11-30T11:00:00+05:00", "Партнёр", listOf(Line("Маргарита 40 см", 1, 70.0)), manual = true),
    )

    /** Paths of the requests received, in order, with the Authorization header they carried. */
    val requests = mutableListOf<Pair<String, String?>>()

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                reply(exchange, 500, mapOf("error" to e.toString()))
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** A new order of a client, as the partner's customers make them. */
    fun addNewOrder(client: String, vararg lines: Line) = synchronized(this) {
        Order((orders.size + 1).toString(), "ORDER_NEW", "2026-12-02T09:00:00+05:00", client, lines.toList()).also { orders += it }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val auth = exchange.requestHeaders.getFirst("Authorization")
        requests += path to auth
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }.map {
            val (k, v) = it.split("=", limit = 2)
            k to URLDecoder.decode(v, "UTF-8")
        }
        fun param(name: String) = query.firstOrNull { it.first == name }?.second
        val body = exchange.requestBody.readBytes().decodeToString().let { if (it.isBlank()) null else json.fromJson(it) as Map<*, *> }

        if (path == "/auth/login") return login(exchange, body)
        if (auth?.removePrefix("Bearer ") !in tokens) return reply(exchange, 403, mapOf("error" to "Forbidden"))
        when {
            path == "/orders/all" -> {
                val statuses = query.filter { it.first == "statuses" }.map { it.second }
                val found = orders.filter { !it.manual && it.status in statuses }
                reply(exchange, 200, payload(page(found, param("page"), param("per_page")).map(::orderJson)))
            }
            path.startsWith("/orders/info/") -> {
                val order = orders.firstOrNull { it.id == path.removePrefix("/orders/info/") }
                    ?: return reply(exchange, 404, mapOf("error" to "Заказ не найден"))
                reply(exchange, 200, payload(orderInfoJson(order)))
            }
            path == "/orders/manual" -> reply(exchange, 200, payload(orders.filter { it.manual }.map(::orderJson)))
            path == "/orders/statuses" -> reply(exchange, 200, payload(listOf("ORDER_NEW", "ORDER_ACCEPTED", "ORDER_WAITING_FOR_COURIER_TO_ACCEPT", "ORDER_WITH_COURIER", "ORDER_CANCELED", "ORDER_DELIVERED")))
            path == "/orders/change-status" -> {
                val order = orders.firstOrNull { it.id == body?.get("id") }
                    ?: return reply(exchange, 404, mapOf("error" to "Заказ не найден"))
                if (order.status != "ORDER_NEW") return reply(exchange, 400, mapOf("error" to "Статус заказа уже изменён"))
                order.status = body!!["status"] as String
                order.declineReason = body["decline_reason"] as String?
                reply(exchange, 200, payload(null))
            }
            path == "/orders/new" -> newOrder(exchange, body!!)
            path == "/points/all" -> reply(exchange, 200, payload(page(points, param("page"), param("per_page"))))
            path == "/products/categories" ->
                reply(exchange, 200, payload(categories.filter { it.pointId == param("point_id") }.map { mapOf("id" to it.id, "name" to it.name) }))
            path == "/products/all" -> {
                val found = products.filter {
                    it.pointId == param("point_id") && (param("category") == null || it.categoryId == param("category")) &&
                        (param("search") == null || it.name.contains(param("search")!!, ignoreCase = true))
                }
                reply(exchange, 200, payload(page(found, param("page"), param("per_page")).map(::productJson)))
            }
            path == "/products/info" -> {
                val product = products.firstOrNull { it.id == param("id") && it.pointId == param("point_id") }
                    ?: return reply(exchange, 404, mapOf("error" to "Товар не найден"))
                reply(exchange, 200, payload(productJson(product)))
            }
            path.startsWith("/products/images/") -> {
                val image = ApiServer::class.java.getResourceAsStream("/stubs/product.png")!!.readBytes()
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, image.size.toLong())
                exchange.responseBody.use { it.write(image) }
            }
            else -> reply(exchange, 404, mapOf("error" to "Not found: $path"))
        }
    }

    private fun login(exchange: HttpExchange, body: Map<*, *>?) {
        if (body?.get("phone") != phone || body["password"] != password) {
            return reply(exchange, 400, mapOf("error" to "Неверный логин или пароль"))
        }
        val token = UUID.randomUUID().toString().also { tokens += it }
        reply(exchange, 200, payload(mapOf("token" to token, "token_expiry" to "2027-12-31T00:00:00+05:00")))
    }

    /** Stores a courier order of the cart's lines, priced from the volumes and additions asked for. */
    private fun newOrder(exchange: HttpExchange, body: Map<*, *>) {
        val lines = (body["products"] as List<*>).map { line ->
            line as Map<*, *>
            val count = (line["count"] as Double).toInt()
            val product = products.first { p -> p.volumes.any { it.id == line["product_by_volume_id"] } }
            val volume = product.volumes.first { it.id == line["product_by_volume_id"] }
            val additions = (line["additions"] as List<*>?).orEmpty().map { a ->
                product.additions.values.flatten().first { it.id == (a as Map<*, *>)["addition_by_product_id"] }
            }
            Line("${product.name} ${volume.name} ${volume.measuring}", count, (volume.price + additions.sumOf { it.price }) * count)
        }
        if (lines.isEmpty()) return reply(exchange, 400, mapOf("error" to "Корзина пуста"))
        val location = body["location"] as Map<*, *>
        orders += Order(
            (orders.size + 1).toString(), "ORDER_WAITING_FOR_COURIER_TO_ACCEPT", "2026-12-02T10:00:00+05:00",
            "Партнёр", lines, manual = true, address = location["address"] as String,
        )
        reply(exchange, 200, payload(null))
    }

    private fun <T> page(items: List<T>, page: String?, perPage: String?): List<T> {
        val size = perPage?.toInt() ?: items.size
        return items.drop(((page?.toInt() ?: 1) - 1) * size).take(size)
    }

    private fun orderJson(order: Order) =
        mapOf("id" to order.id, "amount" to order.amount, "status" to order.status, "created_at" to order.createdAt)

    private fun orderInfoJson(order: Order) = mapOf(
        "id" to order.id, "amount" to order.amount, "created_at" to order.createdAt, "comment" to null,
        "client_total_bonus" to order.bonus, "client" to mapOf("name" to order.client), "status" to order.status,
        "order_products" to order.lines.map { mapOf("name" to it.name, "count" to it.count, "amount" to it.amount) },
        "decline_reason" to order.declineReason,
    )

    private fun productJson(product: Product) = mapOf(
        "id" to product.id, "name" to product.name, "image" to product.image,
        "volumes" to product.volumes.map { mapOf("id" to it.id, "volume_name" to it.name, "price" to it.price, "measuring" to it.measuring, "product" to null) },
        "additions" to product.additions.map { (category, additions) ->
            mapOf(
                "category" to category, "is_multiple" to product.multiple,
                "additions" to additions.map { mapOf("id" to it.id, "addition" to mapOf("name" to it.name), "price" to it.price) },
            )
        },
    )

    private fun payload(value: Any?) = mapOf("payload" to value)

    private fun reply(exchange: HttpExchange, code: Int, value: Any?) {
        val bytes = Moshi.Builder().build().adapter(Any::class.java).serializeNulls().toJson(value).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
