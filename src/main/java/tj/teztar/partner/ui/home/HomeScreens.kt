/*
 * Shows a partner's new orders as a list under a top bar with a logout button. HomeScreen keeps
 * the screen-local flags for the logout dialog and the pull gesture, starts the collectors for the
 * ViewModel's sound and logout events, and passes everything to HomeScreenContent.
 * HomeScreenContent reads the ViewModel's Compose state, so each change to orders, errorMessage or
 * isRefreshing recomposes it. It then picks between a full spinner and the pull-to-refresh list,
 * and OrderCard lays out one order's status badge, date and amount.
 */
package tj.teztar.partner.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import app.ui.compose.NavigationActions
import effects.ComposeContentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppShapes as Shapes
import theme.AppTypography as Typography
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import app.util2.AppUtils
import tj.teztar.partner.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    navController: NavHostController,
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val context = LocalContext.current
    // Tied to this composition, so a refresh started by the pull gesture is cancelled when the
    // screen leaves the composition.
    val scope = rememberCoroutineScope()

    // Both flags are held with remember, not in the ViewModel, so they start again at false
    // whenever HomeScreen enters the composition anew.
    val showLogoutDialog = remember { mutableStateOf(false) }
    // Drives only the pull indicator; the ViewModel's own isRefreshing is a separate flag that
    // swaps the whole list for a spinner.
    val pullRefreshState = remember { mutableStateOf(false) }

    // Key Unit starts the collector once per entry into the composition and cancels it on exit;
    // events the ViewModel emits while no collector runs are dropped, because its shared flows
    // have no replay.
    LaunchedEffect(Unit) {
        viewModel.collectSoundEvents(context)
    }

    LaunchedEffect(Unit) {
        // Logout restarts the app at LaunchActivity, which finds no token.
        viewModel.collectLogoutEvents(context)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("Заказы") },
                actions = {
                    IconButton(onClick = { showLogoutDialog.value = true }) {
                        Icon(Icons.Filled.Logout, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) {
        // The Scaffold's inner padding is passed down and applied to the list, which keeps the
        // list below the top bar.
        HomeScreenContent(
            it,
            viewModel,
            showLogoutDialog,
            scope,
            pullRefreshState,
            navController,
        )
    }
}

/**
 * The orders under the top bar: errors, the logout dialog when asked for, the spinner while
 * loading, else the list with pull to refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenContent(
    paddingValues: PaddingValues,
    viewModel: HomeViewModel,
    showLogoutDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    navController: NavHostController,
) {
    // Reading .value here subscribes this composable to errorMessage, so each new value recomposes
    // it and reaches StatusEffect.
    ComposeContentHelper.StatusEffect(viewModel.errorMessage.value)
    // The dialog is composed next to the content, not in place of it, so the list or spinner stays
    // underneath.
    if (showLogoutDialog.value) HomeLogoutDialog(showLogoutDialog, viewModel)
    // While this flag is true the list and its pull gesture are not composed at all, so no pull
    // can start during that load.
    if (viewModel.isRefreshing.value) {
        AppHelpers.progressIndicator()
    } else {
        // PullToRefreshBox shows its indicator from the local flag, which is also handed to
        // refreshWithDelay inside a coroutine on the screen's scope.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = { scope.launch { refreshWithDelay(viewModel, isRefreshing) } },
        ) {
            OrderList(viewModel.orders.value, NavigationActions(navController, 0), paddingValues)
        }
    }
}

/**
 * Confirming does not clear the flag itself; it only starts the logout, whose event is handled by
 * the collector in HomeScreen. Back press, a tap outside and Cancel all just set the flag to
 * false.
 */
@Composable
fun HomeLogoutDialog(
    showLogoutDialog: MutableState<Boolean>,
    viewModel: HomeViewModel,
) {
    AlertDialog(
        onDismissRequest = { showLogoutDialog.value = false },
        confirmButton = {
            TextButton(onClick = { viewModel.onLogoutClick() }) {
                Text("Выйти")
            }
        },
        dismissButton = {
            TextButton(onClick = { showLogoutDialog.value = false }) {
                Text("Отмена")
            }
        },
        title = { Text(stringResource(R.string.logout_title)) },
        text = { Text("Вы уверены, что хотите выйти?") },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    )
}

/**
 * The caller's modifier comes first in the chain, so any size or spacing it sets applies outside
 * the card's background and inner padding.
 */
@Composable
fun OrderCard(
    order: Order,
    modifier: Modifier,
) {
    Column(
        modifier
            .background(Color(0xFFD7FFFD), Shapes.large)
            .padding(horizontal = 30.dp, vertical = 20.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Заказ",
                Modifier.weight(1f),
                style = Typography.titleMedium,
            )
            AppHelpers.orderStatusBadge(
                try {
                    // valueOf needs an exact constant name, so a null status (turned into an empty
                    // string) or any unknown or differently cased text throws and is caught,
                    // giving the badge null; "ORDER_NEW" maps to OrderStatus.ORDER_NEW.
                    OrderStatus.valueOf(order.status ?: "")
                } catch (e: IllegalArgumentException) {
                    null
                }
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When formatDate returns null the raw createdAt string is shown instead.
            Text(
                AppUtils.formatDate(order.createdAt) ?: order.createdAt,
                style = Typography.bodyMedium,
            )
            // The weighted spacer takes the leftover width and pushes the amount to the right
            // edge.
            Spacer(Modifier.weight(1f))
            Text(
                AppUtils.formatPriceFloat(order.amount),
                style = Typography.labelSmall,
            )
        }
    }
}

@Composable
fun OrderList(
    list: List<Order>,
    onClick: (order: Order) -> Unit,
    paddingValues: PaddingValues,
) {
    if (list.isEmpty()) {
        AppHelpers.showEmptyState()
    } else {
        // The Scaffold padding is applied first, then 20 dp is added on each side.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp),
        ) {
            // Items are identified only by index, and OrderItem gets the whole list plus the index
            // instead of a single order.
            items(list.size) { OrderItem(list, onClick, it) }
        }
    }
}
