/*
 * Shows one point's menu: a row of category chips above a two-column grid of products, each
 * opening the product details route, plus a cart button in the top bar. ProductsViewModel loads
 * the categories once and loads the products through selectCategory, starting with every category.
 * Each chip tap calls selectCategory again, which restarts the product load. The cart count comes
 * from CartRepository.items collected as Compose state, and errors from either load land in the
 * same error state.
 */
package tj.teztar.partner.ui.products

import android.graphics.drawable.Drawable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.cart.CartItem
import app.cart.CartRepository
import app.helpers.AppHelpers
import app.productcart.ProductActionCallback
import app.productcart.ValueSwitchFunction
import app.util2.AppUtils
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dagger.hilt.android.lifecycle.HiltViewModel
import effects.ComposeContentHelper
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import routing.Routes
import theme.AppTypography
import tj.teztar.partner.data.enums.ImagePathEnum
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.models.ProductCategory
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.repositories.ProductRepository
import uimodel.OrderStatusUi

/**
 * The categories and products of the point given by the route's "id".
 */
@HiltViewModel
class ProductsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    cartRepository: CartRepository,
) : ViewModel() {
    /**
     * Read once at construction; a missing "id" argument throws from !!.
     */
    val pointId = savedStateHandle.get<String>("id")!!
    val categories = mutableStateOf<List<ProductCategory>>(emptyList())
    val category = mutableStateOf<ProductCategory?>(null)
    val products = mutableStateOf<List<Product>>(emptyList())
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<OrderStatusUi?>(null)
    val cartItems: StateFlow<List<CartItem>> = cartRepository.items
    /**
     * Properties and init blocks run in source order, so this is declared before the init block to
     * let its null initializer run first. A declaration placed after init would overwrite the job
     * that selectCategory(null) starts.
     */
    private var productsJob: Job? = null

    init {
        viewModelScope.launch {
            // Only SUCCESS and ERROR are handled here. The categories load never touches
            // isLoading, which belongs to the product load.
            productRepository.productsCategories(pointId).collect {
                if (it.status == Status.SUCCESS) categories.value = it.data ?: emptyList()
                if (it.status == Status.ERROR) error.value = OrderStatusUi(it.message)
            }
        }
        // Null loads the products of every category, and no chip is shown as selected.
        selectCategory(null)
    }

    /**
     * Shows the products of the category, or of every category for null.
     */
    fun selectCategory(selected: ProductCategory?) {
        category.value = selected
        // Cancelling the previous collection stops a slow response for an earlier category from
        // overwriting products. Tapping A and then B leaves only B's flow writing.
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            // A null selection passes a null category id; the third argument is always null here.
            productRepository.productsAll(pointId, selected?.id, null).collect {
                when (it.status) {
                    Status.LOADING -> {}
                    Status.SUCCESS -> products.value = it.data ?: emptyList()
                    Status.ERROR -> error.value = OrderStatusUi(it.message)
                }
                // This is set on every emission, so a success or an error clears the indicator.
                isLoading.value = it.status == Status.LOADING
            }
        }
    }
}

@Composable
fun ProductsScreen(viewModel: ProductsViewModel = hiltViewModel(), navController: NavHostController) {
    Scaffold(
        topBar = {
            AppHelpers.backTopBar("Меню", navController::navigateUp) { CartButton(viewModel.cartItems) { navController.navigate("cart") } }
        },
    ) { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        Column(Modifier.padding(paddingValues)) {
            LazyRow {
                // Tapping the chip that is already selected reloads the same category, since
                // selectCategory always restarts the load.
                items(viewModel.categories.value) { category ->
                    FilterChip(
                        selected = category == viewModel.category.value,
                        onClick = { viewModel.selectCategory(category) },
                        label = { Text(category.name) },
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
            // Only the grid is replaced by the indicator, so the chips stay usable while products
            // load.
            if (viewModel.isLoading.value) {
                AppHelpers.progressIndicator()
            } else {
                LazyVerticalGrid(GridCells.Fixed(2)) {
                    items(viewModel.products.value) { product ->
                        ProductItem(product) {
                            // ProductDetailsViewModel reads both "point_id" and "id" back from its
                            // SavedStateHandle, so both placeholders have to be filled here.
                            navController.navigate(
                                Routes.withId("product_details/{point_id}/{id}", product.id)
                                    .replace("{point_id}", viewModel.pointId),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Opens the cart, and only when it holds something; shows how many lines it has.
 */
@Composable
fun CartButton(cartItems: StateFlow<List<CartItem>>, onClick: () -> Unit) {
    // Collecting the StateFlow as state recomposes the count whenever the cart list changes. The
    // number shown is the count of lines, not of units.
    val items = cartItems.collectAsState()
    TextButton(onClick = ProductActionCallback(0, items, onClick)) {
        Icon(Icons.Filled.ShoppingCart, contentDescription = "Корзина")
        Text(items.value.size.toString())
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductItem(product: Product, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(8.dp)) {
        // requestBuilderTransform must return a RequestBuilder<Drawable>, so the result of
        // ValueSwitchFunction is cast back to that type. Generic erasure makes the cast unchecked
        // at runtime.
        GlideImage(
            model = AppUtils.buildImageRequest(LocalContext.current, product.image, ImagePathEnum.PRODUCT),
            contentDescription = product.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            requestBuilderTransform = {
                @Suppress("UNCHECKED_CAST")
                ValueSwitchFunction(0)(it) as RequestBuilder<Drawable>
            },
        )
        Text(product.name, style = AppTypography.titleSmall)
        // Only the first volume's price is shown; a product with no volumes shows just its name.
        product.volumes?.firstOrNull()?.let { Text(AppUtils.formatPriceFloat(it.price), style = AppTypography.labelMedium) }
    }
}
