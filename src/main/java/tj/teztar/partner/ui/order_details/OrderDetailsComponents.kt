/*
 * Renders the order details screen in Compose. showOrderDetailsScreen builds a scaffold with a
 * back arrow, starts collecting session results once, and hands the body to orderDetailsContent.
 * That function reads the view model's loading and dualActions flags to choose between a spinner,
 * the full order card from showOrderDetails, and the showConfirmation card, which lists only the
 * unchecked products. Both cards draw products through showProductRow, whose checkbox reads and
 * writes the checked state on the product itself. The buttons receive OrderStatusAction objects
 * built from the view model with the indices 0, 1 and 2.
 */
package tj.teztar.partner.ui.order_details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.AppHelpers
import effects.ComposeContentHelper
import tj.teztar.partner.ui.select_address.collectSessionResults
import theme.AppShapes
import theme.AppTypography
import app.util2.AppUtils
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.OrderInfo
import tj.teztar.partner.data.models.OrderProduct

/**
 * Shows a card asking the partner to check the products that are still unchecked, with a cancel
 * icon button and a confirm button; nothing is drawn when info is null.
 */
@Composable
fun showConfirmation(
    info: OrderInfo?,
    paddingValues: PaddingValues,
    onConfirmBtnClick: () -> Unit,
    onCancelBtnClick: () -> Unit,
) {
    info ?: return

    // The order of padding and background matters: the scaffold insets, the 100 dp top and the
    // first 20 dp lie outside the tinted rounded shape, while the last 20 dp is inner padding
    // inside it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(top = 100.dp)
            .padding(20.dp)
            .background(Color(0xFFD7FFFD), AppShapes.medium)
            .padding(20.dp)
    ) {
        Text(
            text = "Вы не поставили галочку по всем блюдам, убедительная просьба проверить: ",
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.titleMedium
        )
        Spacer(Modifier.height(20.dp))
        // The products not yet checked, each with its own checkbox
        LazyColumn {
            // The filter runs on each recomposition; once every product is checked the list is
            // empty, and only the texts and buttons remain.
            items(info.products.filter { !it.isChecked() }) { product ->
                showProductRow(product, Modifier)
            }
        }
        Spacer(Modifier.height(14.dp))
        AppHelpers.iconButton(onCancelBtnClick)
        AppHelpers.textButton(
            text = "Да",
            onClick = onConfirmBtnClick
        )

        Spacer(Modifier.height(20.dp))
        Text(
            text = "Если блюда из списка отсутствуют то нажмите 'Нет' " +
                    "если они есть поставьте галочку рядом и нажмите 'Да'",
            color = Color(0xFFB83A3A),
            textDecoration = TextDecoration.Underline,
            style = AppTypography.labelSmall
        )
    }
}

@Composable
fun showOrderDetails(
    info: OrderInfo?,
    paddingValues: PaddingValues,
    onGetBtnClick: (() -> Unit)?,
) {
    info ?: return

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(20.dp)
            .background(Color(0xFFD7FFFD), AppShapes.medium)
            .padding(20.dp)
    ) {

        // An unknown status string makes valueOf throw IllegalArgumentException, which is caught
        // here. That case, like a null title, becomes an empty badge text, so a status outside the
        // OrderStatus names shows an empty grey pill.
        val statusTitle = try {
            OrderStatus.valueOf(info.status).title
        } catch (e: IllegalArgumentException) {
            null
        } ?: ""

        Row {
            Text(
                text = "Заказ",
                modifier = Modifier.weight(1f).padding(end = 30.dp),
                style = AppTypography.titleMedium
            )
            Text(
                text = statusTitle,
                modifier = Modifier
                    .background(Color(0xFFD9D9D9), AppShapes.extraLarge)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                style = AppTypography.labelSmall
            )
        }
        Spacer(Modifier.height(8.dp))
        // Falls back to the raw createdAt text when formatDate returns null.
        Text(text = AppUtils.formatDate(info.createdAt) ?: info.createdAt, style = AppTypography.bodyMedium)
        Spacer(Modifier.height(44.dp))
        Text(
            "Наименования заказа",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.titleSmall
        )
        Spacer(Modifier.height(30.dp))
        Row {
            Text("Имя клиента", Modifier.weight(1f), style = AppTypography.labelLarge)
            Text(info.client.name, style = AppTypography.titleSmall)
        }
        HorizontalDivider()
        // Unlike the confirmation card, this lists every product, checked or not, in a plain loop
        // rather than a lazy list.
        for (product in info.products) {
            showProductRow(product, Modifier)
        }


        // The bonus row and its divider appear only when clientTotalBonus is non-null.
        info.clientTotalBonus?.let {
            Row {
                Text("Бонус клиенту", Modifier.weight(1f), style = AppTypography.labelLarge)
                Text("$it балов", style = AppTypography.labelMedium)
            }
            HorizontalDivider()
        }

        Row {
            Text("Итого", Modifier.weight(1f), style = AppTypography.titleMedium)
            Text(AppUtils.formatPriceFloat(info.amount), style = AppTypography.titleMedium)
        }
        // The history shows the order without the button.
        onGetBtnClick ?: return@Column
        Spacer(Modifier.height(100.dp))
        // Reached only when a click handler was passed, because the return above ends the Column
        // content early.
        AppHelpers.textButton(
            text = "Принят заказ",
            onClick = onGetBtnClick,
        )


    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showOrderDetailsScreen(
    viewModel: OrderDetailsViewModel = hiltViewModel(),
    popBackStack: () -> Unit,
) {
    val context = LocalContext.current
    // pinnedScrollBehavior keeps the app bar fixed. Its nestedScrollConnection is attached to the
    // Scaffold so the bar can react to the content's scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // Keyed on Unit, the effect starts once when the screen enters composition, is not restarted
    // by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) { orderDetailsScreenEffect(viewModel, context) }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = popBackStack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        orderDetailsContent(viewModel, paddingValues)
    }
}

/**
 * Suspends while collectSessionResults handles the view model's flow with the given context, so
 * the caller's LaunchedEffect scope bounds how long it runs.
 */
internal suspend fun orderDetailsScreenEffect(viewModel: OrderDetailsViewModel, context: Context) =
    collectSessionResults(viewModel.flow, context)

/**
 * Errors, the result of the status change, the spinner while loading, else the order with its
 * button, or the confirmation of the unchecked products.
 */
@Composable
fun orderDetailsContent(viewModel: OrderDetailsViewModel, paddingValues: PaddingValues) {
    // Both effects run on every composition before the branch, so errors and action results are
    // handled whichever card is shown.
    ComposeContentHelper.StatusEffect(viewModel.errorMessage.value)
    ComposeContentHelper.AlertEffect(viewModel.actionResult.value)
    if (viewModel.isLoading.value) {
        AppHelpers.progressIndicator()
    } else if (!viewModel.dualActions.value) {
        // Index 0 goes to the single button of the order card. Indices 1 and 2 go to the confirm
        // and cancel buttons of the confirmation card.
        showOrderDetails(viewModel.orderInfo.value, paddingValues, OrderStatusAction(viewModel, 0))
    } else {
        showConfirmation(viewModel.orderInfo.value, paddingValues, OrderStatusAction(viewModel, 1), OrderStatusAction(viewModel, 2))
    }
}

/**
 * Draws one product line with its description, formatted price and checkbox, followed by a
 * divider. The given modifier applies only to the outer Column.
 */
@Composable
fun showProductRow(product: OrderProduct, modifier: Modifier) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = product.describe(), modifier = Modifier.weight(1f), style = AppTypography.labelLarge)
            Text(text = AppUtils.formatPrice(product.amount), style = AppTypography.labelMedium)
            // The checkbox reads isChecked and writes through setChecked on the product. This
            // function holds no Compose state of its own, so the same product object drives both
            // cards.
            Checkbox(
                checked = product.isChecked(),
                onCheckedChange = { product.setChecked(it) }
            )
        }
        HorizontalDivider()
    }
}
