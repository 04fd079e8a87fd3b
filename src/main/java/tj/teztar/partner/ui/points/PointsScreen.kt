/*
 * Loads the partner's points once, when the view model is created, and lists them by name.
 * PointsViewModel collects PointRepository.pointsAll() in viewModelScope and writes three Compose
 * states (points, isLoading, error) that PointsScreen reads, so each emission recomposes the
 * screen. While loading, only a progress indicator shows. Otherwise each row hands its Point to a
 * NavigationActions instance, and any error goes to ComposeContentHelper.StatusEffect.
 */
package tj.teztar.partner.ui.points

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.helpers.AppHelpers
import app.ui.compose.NavigationActions
import dagger.hilt.android.lifecycle.HiltViewModel
import effects.ComposeContentHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTypography
import tj.teztar.partner.data.models.Point
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.repositories.PointRepository
import uimodel.OrderStatusUi

@HiltViewModel
class PointsViewModel @Inject constructor(pointRepository: PointRepository) : ViewModel() {
    val points = mutableStateOf<List<Point>>(emptyList())
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<OrderStatusUi?>(null)

    init {
        viewModelScope.launch {
            pointRepository.pointsAll().collect {
                when (it.status) {
                    Status.LOADING -> {}
                    // A success without data clears the list instead of keeping null.
                    Status.SUCCESS -> points.value = it.data ?: emptyList()
                    // An error leaves the last loaded points in place and only sets the message.
                    Status.ERROR -> error.value = OrderStatusUi(it.message)
                }
                // This is set after the when on every emission, so a SUCCESS or an ERROR clears
                // the indicator.
                isLoading.value = it.status == Status.LOADING
            }
        }
    }
}

/**
 * The points of the partner; a tap opens the point's products.
 */
@Composable
fun PointsScreen(viewModel: PointsViewModel = hiltViewModel(), navController: NavHostController) {
    Scaffold(
        topBar = {
            AppHelpers.backTopBar("Точки", navController::navigateUp)
        },
    ) { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.error.value)
        if (viewModel.isLoading.value) {
            AppHelpers.progressIndicator()
        } else {
            // The instance is called with the tapped Point, and it is built again on each
            // recomposition of this branch.
            val onClick = NavigationActions(navController, 5)
            LazyColumn(Modifier.padding(paddingValues)) {
                items(viewModel.points.value) { point ->
                    Text(
                        point.name,
                        Modifier.fillMaxWidth().clickable { onClick(point) }.padding(20.dp),
                        style = AppTypography.titleMedium,
                    )
                    HorizontalDivider()
                }
            }
        }
    }
}
