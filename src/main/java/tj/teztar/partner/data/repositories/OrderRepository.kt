package tj.teztar.partner.data.repositories

import javax.inject.Inject
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.models.network.OrderNewBody

class OrderRepository @Inject constructor(
    private val api: OrderApi,
    private val storage: ResourceFactory,
) {
    /**
     * Cold flow: the request runs again on every collect. The first page of perPage orders in the
     * given statuses; each status goes by its name, which is what the orders carry back.
     */
    fun ordersAll(perPage: Int, vararg statuses: OrderStatus) =
        storage.request({ api.ordersAll(1, perPage, statuses.map { it.name }) }) { it.payload }

    fun ordersInfo(id: String) = storage.request({ api.ordersInfo(id) }) { it.payload }

    fun ordersAllManuallyCreated() = storage.request({ api.ordersAllManuallyCreated() }) { it.payload }

    fun orderNew(body: OrderNewBody) = storage.request({ api.orderNew(body) }) { "Создано" }

    fun orderStatuses() = storage.request({ api.orderStatuses() }) { it }

    fun orderChangeStatus(body: OrderChangeStatusBody) =
        storage.request({ api.orderChangeStatus(body) }) { "Статус успешно изменен" }
}
