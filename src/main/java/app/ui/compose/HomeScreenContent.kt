/*
 * Draws the home screen body for the given inner padding, and skips when that padding is unchanged
 * and the composer allows. Each pass shows the view model's current error message and shows
 * HomeTopBar when isDialogVisible is true. It then shows either a progress indicator while
 * isLoading holds, or a PullToRefreshBox whose content is ScreenContent. Pull-to-refresh runs a
 * remembered HomeRefreshAction. That action is built from refreshHandler and viewModel and also
 * receives the same isRefreshing state the box displays.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.helpers.AppHelpers
import content.ComposeContentHelper
import history.HistoryViewModel
import lambdas.ComposableLambdas
import app.ui.navigation.ScreenContent
import tj.teztar.partner.ui.home.HomeRefreshAction
import tj.teztar.partner.ui.home.HomeTopBar
import tj.teztar.partner.ui.home.HomeViewModel

class HomeScreenContent(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val isDialogVisible: MutableState<Boolean>,
    @JvmField val refreshHandler: HistoryViewModel,
    @JvmField val isRefreshing: MutableState<Boolean>,
    @JvmField val navController: NavController,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        int: Int
    ) {
        var changed = int
        // Bits 0x06 hold what the caller knows about innerPadding. When they are zero the composer
        // is asked, and the result is recorded as 4 for changed or 2 for unchanged.
        if ((int and 6) == 0) {
            changed = int or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Nothing changed: skip recomposition of the screen body
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeContentHelper.showMessage(
                viewModel.errorMessage.value,
                composer,
                0
            )
            // The replace group keeps the optional top bar in its own slot range, so toggling
            // isDialogVisible doesn't shift the slots of what follows.
            composer.startReplaceGroup(1444784514)
            if (isDialogVisible.value) {
                HomeTopBar(isDialogVisible, viewModel, composer, 6)
            }
            composer.endReplaceGroup()
            // isLoading is read as a Boolean. While it is true, the progress indicator stands in
            // for the whole refreshable content, under a group key distinct from the other branch.
            if (viewModel.isLoading.value as Boolean) {
                composer.startReplaceGroup(1838780152)
                AppHelpers.progressIndicator(
                    height = 0f,
                    composer,
                    0,
                    1
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1838842803)
                // Reading isRefreshing here ties this body's recomposition to that state and hands
                // its current value to the box.
                val isRefreshingValue = isRefreshing.value
                composer.startReplaceGroup(-1746271574)
                val refreshHandlerKey = refreshHandler
                val viewModelKey = viewModel
                // Recreate the refresh action only when its captured instances change
                val invalid = composer.changedInstance(refreshHandlerKey) or composer.changedInstance(viewModelKey)
                // On the first pass the slot holds Composer.Empty, so the action is built then. It
                // is reused afterwards until refreshHandler or viewModel is a different instance.
                var rememberedAction = composer.rememberedValue()
                if (invalid || rememberedAction == Composer.Empty) {
                    rememberedAction = HomeRefreshAction(refreshHandler, viewModel, isRefreshing)
                    composer.updateRememberedValue(rememberedAction)
                }
                @Suppress("UNCHECKED_CAST")
                val actionRefresh = rememberedAction as () -> Unit
                composer.endReplaceGroup()
                // The box content is ScreenContent wrapped by rememberLambda under a fixed key,
                // given the same viewModel, navController and innerPadding.
                PullToRefreshBox(
                    isRefreshing = isRefreshingValue,
                    onRefresh = actionRefresh,
                    content = ComposableLambdas.rememberLambda(
                        -1830420112,
                        ScreenContent(viewModel, navController, innerPadding, 2),
                        composer
                    )
                )
                composer.endReplaceGroup()
            }
        }
    }
}
