/*
 * Renders one of four screens as a composable lambda chosen by kind, and the meaning of state,
 * source and callback depends on that kind. Kind 0 reads a CourierViewModel and a
 * NavigationController to build a padded column that holds a create-button row and an order-list
 * row. Kind 1 passes a HistoryViewModel's orders to a history list. Kind 2 passes a
 * HomeViewModel's orders and a cached open-order callback to a home list. Any other kind draws one
 * navigation bar entry per NavItem. Callbacks are built only when the composer reports a change or
 * returns the empty marker; otherwise the stored instance is reused. Each Q group opened here is
 * matched by a later p(false).
 */
package app.ui.navigation

import androidx.compose.foundation.layout.j
import androidx.compose.material3.x_2
import androidx.compose.runtime.d_2

import composelambda.ComposableLambdas

import composition.ComposeEmptyMarker
import composition.ComposeStateHolder
import composition.NodeUpdater

import content.ComposeContentHelper

import courierorders.CourierOrderList

import app.helpers.AppHelpers

import historyorders.HistoryOrderList

import layout.ColumnLayout
import layout.ComposeColumnScope
import layout.PaddingValues
import layout.WeightModifier

import layouthelper.ComposeLayoutHelper

import navbar.NavItemContent

import orderactions.OpenOrderCallback

import app.productcart.ProductActionCallback

import routing.NavigationController

import tj.teztar.partner.data.models.Order
import tj.teztar.partner.ui.courier.CourierViewModel
import tj.teztar.partner.ui.history.HistoryViewModel
import tj.teztar.partner.ui.home.HomeViewModel
import tj.teztar.partner.ui.home.OrderList

import ui.Alignments
import lambda.wrapper.ModifierCompanion

import uimodel.NavItem
import uimodel.OrderStatusUi

/**
 * Screen content selected by [kind]: 0 courier screen, 1 history list, 2 home list,
 * otherwise the navigation bar items.
 */
class ScreenContent(
    private val state: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is always the composer and p3 the changed flags as a Number. p1 is padding for kind 0, a
     * column scope for the navigation bar kind, and is not read by kinds 1 and 2.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as d_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                var changed: Int = changed
                val e: PaddingValues = p1 as PaddingValues
                // When bits 0x6 are clear, the padding's status is filled in: 4 if composer.f(e)
                // is true, else 2. For example, changed 16 becomes 20 or 18. Only 18 survives the
                // 0x13 mask as 18 (20 gives 16), so skipping is possible only when f returned
                // false.
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.f(e)) 4 else 2)
                }
                // Skip when nothing relevant changed and the composer allows skipping.
                if ((changed and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val viewModel: CourierViewModel = state as CourierViewModel
                    // The status is drawn in both branches, before the loading check.
                    ComposeContentHelper.showStatus(viewModel.error.getValue() as OrderStatusUi, composer, 0)
                    // While loading, only the progress indicator is emitted, and the column,
                    // button and list are left out entirely.
                    if ((viewModel.isLoading.getValue() as Boolean)) {
                        composer.Q(-1644646971)
                        AppHelpers.progressIndicator(0.0f, composer, 0, 1)
                        composer.p(false)
                    } else {
                        composer.Q(-1644587854)
                        val g = j.e(ModifierCompanion.instance, e)
                        val columnMeasure = ColumnLayout.measurePolicy(
                            androidx.compose.foundation.layout.b_2.c,
                            Alignments.columnAlignment,
                            composer,
                            0
                        )
                        // Each of the three layout nodes follows the same order of steps. It reads
                        // composer.P and m(), computes the modifier and calls U(). It then calls
                        // l(nodeFactory) when composer.O is true, or d0() otherwise. Last, it
                        // applies the measure policy, slot value, key hash and modifier through
                        // NodeUpdater. The button row and the list row repeat this sequence with
                        // their own modifiers and measure policies.
                        val keyHash: Int = composer.P
                        val slotTable = composer.m()
                        val composed = androidx.compose.ui.b_2.c(composer, g)
                        val nodeFactory = androidx.compose.ui.node.d_2.b
                        composer.U()
                        if ((composer.O)) {
                            composer.l(nodeFactory)
                        } else {
                            composer.d0()
                        }
                        NodeUpdater.update(composer, columnMeasure, androidx.compose.ui.node.d_2.e)
                        NodeUpdater.update(composer, slotTable, androidx.compose.ui.node.d_2.d)
                        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
                        // The key hash is written only when composer.O is true or G() differs from
                        // keyHash, so a node whose hash is unchanged skips this update.
                        if (((composer.O) || (composer.G() != keyHash))) {
                            ComposeLayoutHelper.updateCompositeKeyHash(
                                keyHash,
                                composer,
                                keyHash,
                                setCompositeKeyHash
                            )
                        }
                        NodeUpdater.update(composer, composed, androidx.compose.ui.node.d_2.c)
                        // The button row gets weight 1.0, while the list row further down gets
                        // 2.0.
                        val buttonWeight = WeightModifier.weight(1.0f)
                        val rowMeasure = androidx.compose.foundation.layout.d_2.e(Alignments.buttonAlignment, false)
                        val keyHash1: Int = composer.P
                        val slotTable1 = composer.m()
                        val composed1 = androidx.compose.ui.b_2.c(composer, buttonWeight)
                        composer.U()
                        if ((composer.O)) {
                            composer.l(nodeFactory)
                        } else {
                            composer.d0()
                        }
                        NodeUpdater.update(composer, rowMeasure, androidx.compose.ui.node.d_2.e)
                        NodeUpdater.update(composer, slotTable1, androidx.compose.ui.node.d_2.d)
                        if (((composer.O) || (composer.G() != keyHash1))) {
                            ComposeLayoutHelper.updateCompositeKeyHash(
                                keyHash1,
                                composer,
                                keyHash1,
                                setCompositeKeyHash
                            )
                        }
                        NodeUpdater.update(composer, composed1, androidx.compose.ui.node.d_2.c)
                        composer.Q(5004770)
                        val navController = source as NavigationController
                        // A new NavigationActions is built only when h(navController) is true or
                        // G() returns ComposeEmptyMarker.empty. It is stored with a0, so later
                        // passes reuse the same instance.
                        val h: Boolean = composer.h(navController)
                        var it: Any? = composer.G()
                        if ((h) || (it === ComposeEmptyMarker.empty)) {
                            it = NavigationActions(navController, 0)
                            composer.a0(it)
                        }
                        val onCreate = it as Function0<Unit>
                        composer.p(false)
                        AppHelpers.textButton(
                            "Создать заявку",
                            0.0f,
                            onCreate,
                            composer,
                            6,
                            2
                        )
                        // This p(true) matches the button row's U(). The list row and the column
                        // are matched by the two p(true) calls after the list.
                        composer.p(true)
                        val weight = WeightModifier.weight(2.0f)
                        val rowMeasure1 = androidx.compose.foundation.layout.d_2.e(
                            Alignments.listAlignment,
                            false
                        )
                        val keyHash2: Int = composer.P
                        val slotTable2 = composer.m()
                        val composed2 = androidx.compose.ui.b_2.c(composer, weight)
                        composer.U()
                        if ((composer.O)) {
                            composer.l(nodeFactory)
                        } else {
                            composer.d0()
                        }
                        NodeUpdater.update(composer, rowMeasure1, androidx.compose.ui.node.d_2.e)
                        NodeUpdater.update(composer, slotTable2, androidx.compose.ui.node.d_2.d)
                        if (((composer.O) || (composer.G() != keyHash2))) {
                            ComposeLayoutHelper.updateCompositeKeyHash(
                                keyHash2,
                                composer,
                                keyHash2,
                                setCompositeKeyHash
                            )
                        }
                        NodeUpdater.update(composer, composed2, androidx.compose.ui.node.d_2.c)
                        // The orders are read from the view model on every pass that is not
                        // skipped. The cast expects the stored value to be a List of Order.
                        val orders1: List<Order> =
                            (viewModel.orders.getValue() as List<Order>)
                        composer.Q(5004770)
                        val onOrderClick = callback as (Any?) -> Unit
                        // This cache check uses f rather than h. The click handler is wrapped in
                        // ForwardingCallback kind 0, which casts each argument to Order before
                        // calling the handler.
                        val h1: Boolean = composer.f(onOrderClick)
                        var it1: Any? = composer.G()
                        if ((h1) || (it1 === ComposeEmptyMarker.empty)) {
                            it1 = ForwardingCallback(0, onOrderClick)
                            composer.a0(it1)
                        }
                        val forwarding = it1 as (Any?) -> Unit
                        composer.p(false)
                        // The padding's flag bits are shifted left by 3 and masked with 0x70. For
                        // example, changed 4 gives 32, changed 2 gives 16 and changed 20 gives 32,
                        // so the list receives the status of e computed above.
                        CourierOrderList.content(
                            changed shl 3 and 0x70,
                            e,
                            composer,
                            orders1,
                            forwarding
                        )
                        composer.p(true)
                        composer.p(true)
                        // Closes the Q(-1644587854) group, as the p(false) in the loading branch
                        // does for its own group.
                        composer.p(false)
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // For this kind, source holds the padding and callback the click function,
                    // which is passed on without caching; the flags argument is 0.
                    val orders: List<Order> =
                        ((state as HistoryViewModel).orders.getValue() as List<Order>)
                    HistoryOrderList.content(
                        0,
                        source as PaddingValues,
                        composer,
                        orders,
                        callback as (Any?) -> Unit
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.L()
                } else {
                    // The roles differ from kind 1: source is the NavigationController and
                    // callback is the PaddingValues, so constructor arguments for kinds 1 and 2
                    // are not interchangeable.
                    val orders2: List<Order> =
                        (((state as HomeViewModel).orders.getValue() as List<Order>))
                    composer.Q(5004770)
                    val navController = source as NavigationController
                    val h2: Boolean = composer.h(navController)
                    var it2: Any? = composer.G()
                    // OpenOrderCallback is rebuilt only when h(navController) is true or the slot
                    // holds the empty marker.
                    if ((h2) || (it2 === ComposeEmptyMarker.empty)) {
                        it2 = OpenOrderCallback(navController, 0)
                        composer.a0(it2)
                    }
                    val onOrderClick = it2 as (Any?) -> Unit
                    composer.p(false)
                    OrderList.content(
                        0,
                        callback as PaddingValues,
                        composer,
                        orders2,
                        onOrderClick
                    )
                }
            }
            else -> {
                var i: Int = changed
                val columnScopeInstance1: ComposeColumnScope = p1 as ComposeColumnScope
                // Uses the same flag derivation as the courier screen, applied to the column
                // scope: 4 when f is true, else 2.
                if ((changed and 0x6) == 0) {
                    i = changed or (if (composer.f(columnScopeInstance1)) 4 else 2)
                }
                if ((i and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    for (item in (state as List<NavItem>)) {
                        val route: String = item.route
                        // The source value is read on every iteration. If it or its o is null, t1
                        // is null and the item is not selected, because route is a non-null
                        // String.
                        val b: androidx.navigation.b_2? =
                            ((source as ComposeStateHolder).getValue() as androidx.navigation.b_2?)
                        val t1: String? = b?.o?.t
                        val selected: Boolean = route == t1
                        composer.Q(-1633490746)
                        val onSelect = callback as (Any?) -> Unit
                        // Kotlin's or on Booleans evaluates both sides, so f runs for both
                        // onSelect and item on every pass. A change to either one rebuilds the
                        // ProductActionCallback of kind 2.
                        val f: Boolean = composer.f(onSelect) or composer.f(item)
                        var it3: Any? = composer.G()
                        if ((((f) || (it3 === ComposeEmptyMarker.empty)))) {
                            it3 = ProductActionCallback(2, onSelect, item)
                            composer.a0(it3)
                        }
                        val onClick = it3 as () -> Unit
                        composer.p(false)
                        // The flags keep only bits 0xe of i, which hold the column scope's status,
                        // and add a fixed constant; for example, i 4 gives 4 or 0x180c00. The two
                        // NavItemContent lambdas use kinds 0 and 1, each with its own fixed key.
                        x_2.b(
                            columnScopeInstance1,
                            selected,
                            onClick,
                            ComposableLambdas.rememberLambda(768127578, NavItemContent(item, 0), composer),
                            null,
                            false,
                            ComposableLambdas.rememberLambda(360045687, NavItemContent(item, 1), composer),
                            false,
                            null,
                            composer,
                            i and 0xe or 0x180c00
                        )
                    }
                }
            }
        }
        // Every kind ends here and returns Unit.
        return Unit
    }
}
