package tj.teztar.partner.ui.home

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.automirrored.filled.ExitToApp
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import theme.Shapes
import theme.Typography
import tj.teztar.partner.data.enums.OrderStatus
import tj.teztar.partner.data.models.Order
import app.util2.AppUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = viewModel(),
    navController: NavHostController,
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val showLogoutDialog = remember { mutableStateOf(false) }
    val pullRefreshState = remember { mutableStateOf(false) }

    // Collection starts when the screen enters composition; the flows keep no replay, so events
    // emitted before that are not delivered.
    LaunchedEffect(Unit) {
        viewModel.soundEvents.collect {
            AppUtils.playSound(context)
        }
    }

    LaunchedEffect(Unit) {
        // Recreating the activity is how logout leaves this screen; a context that is not an
        // Activity ignores the event.
        viewModel.logoutEvents.collect {
            (context as? Activity)?.recreate()
        }
    }

    // nestedScroll lets the content's scrolling drive the pinned top bar's scroll behavior.
    Scaffold(
        modifier = Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    IconButton(onClick = { showLogoutDialog.value = true }) {
                        Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
    ) {
        // The indicator follows viewModel.isRefreshing, which fetchOrders clears on both success
        // and error.
        PullToRefreshBox(
            isRefreshing = viewModel.isRefreshing.value,
            onRefresh = viewModel::onRefresh,
        ) {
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
}

@Composable
fun HomeLogoutDialog(
    showLogoutDialog: MutableState<Boolean>,
    viewModel: HomeViewModel,
) {
    // Dismissing or Cancel only hides the dialog; Confirm leaves showLogoutDialog as it is and
    // relies on the logout event.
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
        title = { Text("Выход") },
        text = { Text("Вы действительно хотите выйти?") },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    )
}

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
            // The weighted title takes the spare width, pushing the badge to the row's end.
            Text(
                "Заказ",
                Modifier.weight(1f),
                style = Typography.titleMedium,
            )
            AppHelpers.orderStatusBadge(
                try {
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
            Text(
                AppUtils.formatDate(order.createdAt) ?: order.createdAt,
                style = Typography.bodyMedium,
            )
            // Pushes the amount to the right edge, whatever the width of the date.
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
    // An empty list shows the empty state in place of the LazyColumn.
    if (list.isEmpty()) {
        AppHelpers.showEmptyState()
    } else {
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp),
        ) {
            items(list) {
                // Each card gets its own clickable modifier, which hands that card's order to
                // onClick.
                OrderCard(it, Modifier.clickable { onClick(it) })
            }
        }
    }
}
