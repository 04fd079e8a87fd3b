/*
 * Shows one product of one point and lets the user pick a volume, additions and a quantity before
 * adding it to the cart. ProductDetailsViewModel reads the route arguments and starts the product
 * flow when it is constructed, handing the collection to a StatusCollector built with this view
 * model. The dialog only reads productDetails, isLoading, quantity and error. Volume rows and the
 * final button pass their taps to ProductActionCallback, while the quantity and addition choices
 * are changed directly in state here.
 */
package tj.teztar.partner.ui.product_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.cart.CartRepository
import app.helpers.AppHelpers
import app.pointer.StatusCollector
import app.productcart.ProductActionCallback
import app.util2.AppUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import effects.ComposeContentHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTypography
import tj.teztar.partner.data.models.AdditionByCategory
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.repositories.ProductRepository
import uimodel.OrderStatusUi

/**
 * The product given by the route's "id" at the point "point_id", and the quantity to add.
 */
@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    productRepository: ProductRepository,
    val cartRepository: CartRepository,
) : ViewModel() {
    val productDetails = mutableStateOf<Product?>(null)
    /**
     * Starts at 1. The minus button never takes it below 1, and the plus button has no upper
     * bound.
     */
    val quantity: MutableIntState = mutableIntStateOf(1)
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<OrderStatusUi?>(null)

    init {
        viewModelScope.launch {
            // Both route arguments must be present: a missing "id" or "point_id" throws from !!
            // while the view model is being built.
            productRepository.productInfo(savedStateHandle.get<String>("id")!!, savedStateHandle.get<String>("point_id")!!)
                .collect(StatusCollector(this@ProductDetailsViewModel, 8))
        }
    }
}

/**
 * A product: its volumes, its additions by category, the quantity and "В корзину".
 */
@Composable
fun ProductDetailsDialog(navController: NavHostController, viewModel: ProductDetailsViewModel = hiltViewModel()) {
    ComposeContentHelper.StatusEffect(viewModel.error.value)
    Column(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(20.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        val product = viewModel.productDetails.value
        // A null product also counts as loading, so nothing below runs before data arrives;
        // return@Column leaves only this lambda.
        if (viewModel.isLoading.value || product == null) {
            AppHelpers.progressIndicator(100.dp)
            return@Column
        }
        Text(product.name, style = AppTypography.titleLarge)
        product.volumes?.forEach { volume ->
            val selected = volume == product.selectedVolume()
            Row(Modifier.selectable(selected, onClick = ProductActionCallback(4, viewModel, volume)), verticalAlignment = Alignment.CenterVertically) {
                // onClick is null so the row's selectable modifier takes the tap and the button
                // only shows the state.
                RadioButton(selected = selected, onClick = null)
                Text("${volume.name} ${volume.measuring}", Modifier.weight(1f))
                Text(AppUtils.formatPriceFloat(volume.price))
            }
        }
        // Null additions or volumes draw nothing.
        product.additions?.forEach { AdditionsOfCategory(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Decrements only above 1, so from 3 the taps give 2, then 1, and then it stays at 1.
            TextButton(onClick = { if (viewModel.quantity.intValue > 1) viewModel.quantity.intValue-- }) { Text("-") }
            Text(viewModel.quantity.intValue.toString())
            TextButton(onClick = { viewModel.quantity.intValue++ }) { Text("+") }
        }
        // The callback receives a lambda that pops this dialog off the back stack.
        AppHelpers.textButton("В корзину", onClick = ProductActionCallback(5, viewModel, { navController.popBackStack() }))
    }
}

/**
 * The additions of one category; where only one may be taken, taking one drops the others.
 */
@Composable
private fun AdditionsOfCategory(category: AdditionByCategory) {
    Text(category.category, style = AppTypography.titleSmall)
    for (wrapper in category.additions) {
        // The order of the steps matters: the whole category is cleared first and this wrapper is
        // set afterwards. In a single-choice category with A ticked, tapping B sets A and B to
        // false, then B to true; reversing the steps would untick B as well. Unticking never
        // touches the others, so a single-choice category can end with nothing ticked.
        val onChange = { checked: Boolean ->
            if (checked && !category.isMultiple) category.additions.forEach { it.isSelected.value = false }
            wrapper.isSelected.value = checked
        }
        Row(Modifier.toggleable(wrapper.isSelected.value, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = wrapper.isSelected.value, onCheckedChange = null)
            Text(wrapper.addition.name, Modifier.weight(1f))
            Text(AppUtils.formatPrice(wrapper.price))
        }
    }
}
