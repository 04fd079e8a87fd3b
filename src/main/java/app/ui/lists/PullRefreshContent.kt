/*
 * Renders the history screen body. It first shows the order status from state.error, then either a
 * progress indicator while state.isLoading is true or a pull-to-refresh container. That
 * container's refresh action is a HistoryRefreshAction kept across calls, and its content is a
 * ScreenContent built from the padding and click handler.
 */
package app.ui.lists

import androidx.compose.runtime.d_2

import layout.PaddingValues

import runtime.ComposeStateHolder
import runtime.ComposerSlots

import common.ComposeContentHelper

import model.OrderStatusUi

import app.helpers.AppHelpers

import app.ui.navigation.ScreenContent

import lambdas.ComposableLambdas

import tj.teztar.partner.ui.history.HistoryRefreshAction
import tj.teztar.partner.ui.history.HistoryState

import data.HistoryViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/** Scaffold body of the history screen: error display, loading placeholder or pull-to-refresh list. */
class PullRefreshContent(
    val state: HistoryState,
    val viewModel: HistoryViewModel,
    val isRefreshing: ComposeStateHolder,
    val onItemClick: Function1<Any?, Unit>,
) : Function3<PaddingValues, d_2, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: d_2, changed: Int) {
        var dirty = changed
        // When the 2 and 4 bits of changed are both clear, dirty gains 4 if
        // composer.f(paddingValues) returns true, otherwise 2; for example changed 0 with f false
        // gives dirty 2.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.f(paddingValues)) 4 else 2)
        }
        // The mask 0x13 is 19, so dirty 18 or 22 gives 18 and may skip the body if composer.x() is
        // true, while dirty 2 or 20 always runs it.
        if (dirty and 0x13 == 18 && composer.x()) {
            composer.L()
        } else {
            val state = this.state
            // These casts throw if error holds null or a value that is not an OrderStatusUi, or if
            // isLoading holds a value that is not a Boolean.
            ComposeContentHelper.showOrderStatus(state.error.value as OrderStatusUi, composer, 0)
            if (state.isLoading.value as Boolean) {
                composer.Q(-442708100)
                AppHelpers.progressIndicator(0.0f, composer, 0, 1)
                composer.p(false)
            } else {
                composer.Q(-442652114)
                val isRefreshing = this.isRefreshing
                val refreshing = isRefreshing.value as Boolean
                composer.Q(-1746271574)
                val viewModel = this.viewModel
                // The non-short-circuit or makes both composer.h calls run every time. A new
                // HistoryRefreshAction is built when either returns true or the stored slot is
                // EMPTY; otherwise the stored one is reused.
                val invalid = composer.h(viewModel) or composer.h(state)
                var remembered = composer.G()
                if (invalid || remembered === ComposerSlots.EMPTY) {
                    remembered = HistoryRefreshAction(viewModel, state, isRefreshing)
                    composer.a0(remembered)
                }
                val onRefresh = remembered as Function0<*>
                composer.p(false)
                androidx.compose.material3.pulltorefresh.b_2.a(
                    refreshing,
                    onRefresh,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.remember(
                        -589725149,
                        ScreenContent(state, paddingValues, onItemClick, 1),
                        composer,
                    ),
                    composer,
                    1572864,
                )
                composer.p(false)
            }
        }
    }
}
