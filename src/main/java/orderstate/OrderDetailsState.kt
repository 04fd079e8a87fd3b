/*
 * Backs the address step of a courier order. The map reports a place through setPosition.
 * confirm() fills the four sheet cells from that place and the cart. createOrder() posts the cart
 * as a new order and hands every response to SelectAddressStatusHandler along with this object.
 * openMainEvent() empties the cart and signals the screen to leave. confirm() and createOrder() do
 * nothing until a position has been set.
 */
package orderstate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.util2.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.hilt.android.lifecycle.HiltViewModel
import event.SessionResult
import form.OrderInfoUi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tj.teztar.partner.data.models.Location
import tj.teztar.partner.data.models.OrderClient
import tj.teztar.partner.data.models.OrderNewProduct
import tj.teztar.partner.data.models.network.OrderNewBody
import tj.teztar.partner.data.repositories.OrderRepository
import tj.teztar.partner.ui.select_address.SelectAddressStatusHandler
import uimodel.OrderStatusUi

/**
 * The address step of a courier order: the place under the map's camera, the confirm sheet and
 * the creation of the order from the cart.
 */
@HiltViewModel
class OrderDetailsState @Inject constructor(
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    val placesClient: PlacesClient,
) : ViewModel() {
    /**
     * Only confirmDialogVisible is set in this class, by confirm(). The success, error and loading
     * states are written by code holding this object.
     */
    @JvmField val confirmDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val successDialog: MutableState<OrderStatusUi?> = mutableStateOf(null)
    @JvmField val errorMessage: MutableState<OrderStatusUi?> = mutableStateOf(null)
    @JvmField val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * address and position are always set together by setPosition. position stays null until the
     * first place is chosen, and that null is what confirm() and createOrder() test.
     */
    val address = mutableStateOf("")
    val position = mutableStateOf<LatLng?>(null)

    // The confirm sheet's cells
    val topStartItem = mutableStateOf<OrderInfoUi?>(null)
    val topEndItem = mutableStateOf<OrderInfoUi?>(null)
    val bottomStartItem = mutableStateOf<OrderInfoUi?>(null)
    val bottomEndItem = mutableStateOf<OrderInfoUi?>(null)

    /**
     * With no replay and no buffer, an emission made while nothing collects is dropped. Wrapping
     * each one in a fresh SessionResult lets the screen act on it once.
     */
    val flow = MutableSharedFlow<SessionResult<Unit>>()

    fun setPosition(name: String, latLng: LatLng) {
        address.value = name
        position.value = latLng
    }

    /**
     * Opens the confirm sheet with the address, its coordinates, the lines and the total of the cart.
     */
    fun confirm() {
        // Without a chosen position the call returns and the sheet stays closed.
        val latLng = position.value ?: return
        topStartItem.value = cell("Адрес", address.value)
        // Five decimals, rounded: 12.3456789 and 45.6789012 show as "12.34568, 45.67890". format
        // uses the default locale, so some locales print a comma as the decimal mark.
        topEndItem.value = cell("Координаты", "%.5f, %.5f".format(latLng.latitude, latLng.longitude))
        // This counts cart lines, not units: lines with quantities 3 and 1 show "2".
        bottomStartItem.value = cell("Товаров", cartRepository.items.value.size.toString())
        bottomEndItem.value = cell("Итого", AppUtils.formatPriceFloat(cartRepository.total.value))
        confirmDialogVisible.value = true
    }

    /**
     * Cells are built as info cells with no pattern, no transformation and imeAction 0. The text
     * is set afterwards because the constructor takes none.
     */
    private fun cell(label: String, text: String) = OrderInfoUi(label, null, null, 0).also { it.text = text }

    /**
     * Sends the cart's lines as a new order to the place under the camera.
     */
    suspend fun createOrder() {
        val latLng = position.value ?: return
        // The comment and client fields go out empty and payment is fixed to cash. Each cart line
        // becomes one product, identified by volumeId and quantity. Its additions are reduced to
        // their ids, or left null when the line has none.
        val body = OrderNewBody(
            comment = "",
            location = Location(latLng.latitude, latLng.longitude, address.value),
            paymentOption = "cash",
            products = cartRepository.items.value.map { item ->
                OrderNewProduct(item.volumeId, item.quantity, item.additions?.map { OrderNewProduct.Addition(it.id) })
            },
            client = OrderClient("", "", "", ""),
        )
        // collect suspends until the order flow completes, so createOrder() returns only after the
        // handler has seen every emission. It must run in a coroutine.
        orderRepository.orderNew(body).collect(SelectAddressStatusHandler(this))
    }

    /**
     * The order is made: the cart empties and the app goes back to the main screen.
     */
    fun openMainEvent() {
        // The list is emptied before onCartChanged runs, so that call sees an empty cart.
        cartRepository.items.value = emptyList()
        cartRepository.onCartChanged()
        // emit suspends and this function does not, so the emission is launched in viewModelScope.
        // It is cancelled if the view model is cleared first.
        viewModelScope.launch { flow.emit(SessionResult(Unit)) }
    }
}
