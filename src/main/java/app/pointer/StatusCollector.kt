/*
 * Routes values emitted by a flow to one of several view models, choosing the handler by an
 * integer kind fixed at construction. emit casts the target and the value to the types that kind
 * expects and passes the value to a private processResult extension, or, for one kind, only logs
 * it. Each handler writes data on SUCCESS or an OrderStatusUi on ERROR, then sets its loading flag
 * to true only while the status is LOADING.
 */
package app.pointer

import android.util.Log
import auth.login.AuthViewModel
import uimodel.OrderStatusUi
import event.SessionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource
import tj.teztar.partner.data.models.Order
import tj.teztar.partner.data.models.OrderInfo
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.ui.courier.CourierViewModel
import tj.teztar.partner.ui.history.HistoryViewModel
import tj.teztar.partner.ui.order_details.OrderDetailsViewModel
import tj.teztar.partner.ui.product_details.ProductDetailsViewModel

/**
 * target must be an instance of the class that kind selects; otherwise the cast in emit throws
 * ClassCastException.
 */
class StatusCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Kinds without their own branch, such as 0, 1 and 2, reach the else branch, so their
        // target is cast to ProductDetailsViewModel.
        when (kind) {
            K_LOGIN ->
                (target as AuthViewModel).processResult(value as Resource<*>)

            K_COURIER_ORDERS ->
                (target as CourierViewModel).processResult(value as Resource<List<Order>>)

            K_HISTORY_ORDERS ->
                (target as HistoryViewModel).processResult(value as Resource<List<Order>>)

            K_LOG_RESULT ->
                Log.i((target as CoroutineScope).javaClass.simpleName, (value as Resource<*>).toString())

            K_ORDER_INFO ->
                (target as OrderDetailsViewModel).processResult(value as Resource<OrderInfo>)

            else ->
                (target as ProductDetailsViewModel).processResult(
                    value as Resource<Product>
                )
        }
    }

    companion object {
        const val K_SLIDER_STATE = 0
        const val K_HANDWRITING = 1
        const val K_INTERACTIONS = 2
        const val K_LOGIN = 3
        const val K_COURIER_ORDERS = 4
        const val K_HISTORY_ORDERS = 5
        const val K_LOG_RESULT = 6
        const val K_ORDER_INFO = 7
    }

    // Each "processResult" maps the resource's status to the view model's data, error and
    // loading state.

    private fun AuthViewModel.processResult(state: Resource<*>) {
        when (state.status) {
            // LOADING leaves result and error untouched, so earlier values stay visible while the
            // request runs.
            Status.LOADING -> {}
            Status.SUCCESS ->
                result.value = SessionResult(Unit)
            Status.ERROR ->
                error.value = OrderStatusUi(state.message)
        }
        // Runs after every status, so isBusy is true for LOADING and is cleared by both SUCCESS
        // and ERROR.
        isBusy.value = state.status == Status.LOADING
    }

    private fun CourierViewModel.processResult(state: Resource<List<Order>>) {
        when (state.status) {
            Status.LOADING -> {}
            Status.SUCCESS ->
                orders.value = state.data ?: emptyList()
            Status.ERROR ->
                error.value = OrderStatusUi(
                    message = state.message
                )
        }
        isLoading.value = state.status == Status.LOADING
    }

    private fun HistoryViewModel.processResult(state: Resource<List<Order>>) {
        when (state.status) {
            Status.LOADING -> {}
            Status.SUCCESS ->
                orders.value = state.data ?: emptyList()
            Status.ERROR ->
                error.value = OrderStatusUi(
                    message = state.message
                )
        }
        isLoading.value = state.status == Status.LOADING
    }

    private fun OrderDetailsViewModel.processResult(state: Resource<OrderInfo>) {
        when (state.status) {
            Status.LOADING -> {}
            Status.SUCCESS ->
                orderInfo.value = state.data!!
            Status.ERROR ->
                errorMessage.value = OrderStatusUi(
                    message = state.message
                )
        }
        isLoading.value = state.status == Status.LOADING
    }

    private fun ProductDetailsViewModel.processResult(state: Resource<Product>) {
        when (state.status) {
            Status.LOADING -> {}
            Status.SUCCESS ->
                productDetails.value = state.data
            Status.ERROR ->
                error.value = OrderStatusUi(
                    message = state.message
                )
        }
        isLoading.value = state.status == Status.LOADING
    }

}
