package tj.teztar.partner.data.repositories

import javax.inject.Inject
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.models.network.OrderNewBody

class OrderRepository @Inject constructor(
    private val api: OrderApi,
    private val resources: ResourceFactory,
) {
    /**
     * Cold flow: the request runs again on every collect. The first page of perPage orders in the
     * given statuses; each status goes by its name, which is what the orders carry back.
     */
    fun ordersAll(perPage: Int, vararg statuses: OrderStatus) =
        resources.request({ api.ordersAll(1, perPage, statuses.map { it.name }) }) { it.payload }

    fun ordersInfo(id: String) = resources.request({ api.ordersInfo(id) }) { it.payload }

    fun ordersAllManuallyCreated() = resources.request({ api.ordersAllManuallyCreated() }) { it.payload }

    fun orderNew(body: OrderNewBody) = resources.request({ api.orderNew(body) }) { "Создано" }

    fun orderStatuses() = resources.request({ api.orderStatuses() }) { it }

    fun orderChangeStatus(body: OrderChangeStatusBody) =
        resources.request({ api.orderChangeStatus(body) }) { "Статус успешно изменен" }
}
