package tj.teztar.partner.data.repositories

import app.api.ApiService
import app.util.ApiResponseHandler
import kotlinx.coroutines.flow.flow
import tj.teztar.partner.R
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.models.network.OrderNewBody

internal class OrderRepository(
    private val api: ApiService,
    private val storage: ApiResponseHandler,
) {
    /**
     * Cold flow: the request runs again on every collect. The `when` has no else branch, so a new
     * OrderStatus value will not compile until it gets its wire string here.
     */
    fun ordersAll(page: Int, statuses: Array<OrderStatus>) = flow {
        api.v5_ordersAll(
            indexFrom = page,
            statuses = statuses.map {
                when (it) {
                    OrderStatus.NEW -> "new"
                    OrderStatus.COOKING -> "cooking"
                    OrderStatus.DELIVERY -> "delivery"
                }
            }
        ).also {
            // The raw response is stored before any handler runs, whatever the outcome.
            storage.save(it)
        }.onSuccess {
            emit(Response.Completed(it.map(GetOrder::toModel)))
        }.onCode(418) {
            emit(Response.Failed(Error(message = it.message.toString())))
        }.onFailure {
            emit(Response.Failed(Error(resId = R.string.errror_entt)))
        }
    }

    fun ordersInfo(id: String) = flow {
        api.v3_ordersInfo(id).also {
            storage.save(it)
        }.onSuccess {
            emit(Response.Completed(it.toModel()))
        }.onCode(418) {
            emit(Response.Failed(Error(message = it.message.toString())))
        }.onFailure {
            emit(Response.Failed(Error(resId = R.string.errror_entt)))
        }
    }

    /**
     * Only success emits. On failure the flow completes with nothing emitted, and collectors must
     * handle that.
     */
    fun ordersAllManuallyCreated() = flow {
        api.v5_ordersAllManuallyCreated.also {
            storage.save(it)
        }.onSuccess {
            emit(Response.Completed(it))
        }
    }

    /**
     * Unlike the reads, this response is not passed to storage, and failure emits nothing.
     */
    fun orderNew(body: OrderNewBody) = flow {
        api.v5_orderNew(
            body = body
        ).onSuccess {
            emit(Response.Completed("Создано"))
        }
    }

    fun orderStatuses() = flow {
        api.v5_orderStatuses.also {
            storage.save(it)
        }.onSuccess {
            emit(Response.Completed(it))
        }.onCode(418) {
            emit(Response.Failed(Error(message = it.message.toString())))
        }.onFailure {
            emit(Response.Failed(Error(resId = R.string.errror_entt)))
        }
    }

    fun orderChangeStatus(body: OrderChangeStatusBody) = flow {
        api.v5_orderChangeStatus(
            body = body
        ).onSuccess {
            emit(Response.Completed("Статус успешно изменен"))
        }
    }
}
