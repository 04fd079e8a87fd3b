/*
 * Supplies composable bodies for several order screens through one Function3 whose invoke casts p1
 * to a padding or scope, p2 to the composer and p3 to the change bits. Index 0 reads a
 * HistoryDetailsViewModel, and index 2 reads an OrderDetailsViewModel and picks one or two cached
 * action callbacks. Index 1 passes a cached click action to c_2.d, and any other index lays out
 * four InfoCell values and a PrimaryButton. Each body first checks its change bits and may call
 * composer.L() instead of running. Every Q call is paired with a later p(false), and every U()
 * with a later p(true), in nested order.
 */
package app.ui.screens

import auth.login.SelectAddressAction
import compose.ComposeEmptyMarker
import compose.ComposeStateHolder
import compose.ComposeUpdater
import effects.ComposeContentHelper
import app.helpers.AppHelpers
import layout.ComposeColumnLayout
import layout.ComposeColumnScope
import layout.ModalSheetScope
import layout.PaddingValues
import layout.SpacerLayout
import layouthelpers.ComposeLayoutHelper
import modifiers.Alignments
import modifiers.ModifierCompanion
import app.ui.compose.ComposeSingletons
import tj.teztar.partner.data.models.OrderInfo
import tj.teztar.partner.ui.history.details.HistoryDetailsViewModel
import tj.teztar.partner.ui.order_details.OrderDetailsComponents
import tj.teztar.partner.ui.order_details.OrderDetailsViewModel
import tj.teztar.partner.ui.order_details.OrderStatusAction
import tj.teztar.partner.ui.select_address.SelectAddressCreateOrderAction
import uimodels.OrderInfoUi
import uimodels.OrderStatusUi
import viewmodels.OrderDetailsState
import app.ui.util.UiHelpers

// One lambda class shared by several screens; switchIndex selects which body runs.
class ScreenContentLambda(
    captured: Any?,
    val switchIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Its expected type depends on switchIndex: HistoryDetailsViewModel for 0, ComposeStateHolder
     * for 1, OrderDetailsViewModel for 2 and OrderDetailsState for any other value; a mismatch
     * throws ClassCastException when invoke runs.
     */
    val captured: Any? = captured

    /**
     * Every branch returns Unit, and switchIndex values other than 0, 1 and 2, such as 3 or -1,
     * all reach the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (this.switchIndex) {
        0 -> {
            val it = p1 as PaddingValues
            val composer = p2 as androidx.compose.runtime.d_2
            val changed = (p3 as Number).toInt()

            var flags = changed
            // When bits 0b110 of changed are clear, they are filled from composer.f(it): 4 if it
            // returns true, else 2. For example, changed 0 becomes 4 or 2, while changed 6 keeps
            // its bits.
            if ((flags and 0b110) == 0) flags = flags or (if (composer.f(it)) 4 else 2)
            // The body is skipped only when flags masked with 0b10011 equals 0b10010 and
            // composer.x() returns true. For example, changed 16 with f false gives flags 18, and
            // 18 and 19 is 18, so x() decides; flags 4 masks to 0 and the body always runs.
            if ((flags and 0b10011) == 0b10010 && composer.x()) {
                composer.L()
            } else {
                val viewModel = captured as HistoryDetailsViewModel

                // The status goes to StatusEffect before the loading check, so the effect is
                // emitted in both the loading and the loaded branch.
                val s = viewModel.statusEvent.value as OrderStatusUi?

                ComposeContentHelper.StatusEffect(s, composer, 0)
                if (viewModel.isLoading.value as Boolean) {
                    // Each branch opens its own Q group with a distinct constant and closes it
                    // with p(false), so the group calls stay balanced whichever branch runs.
                    composer.Q(-637967559)
                    AppHelpers.LoadingIndicator(0f, composer, 0, 1)
                    composer.p(false)
                } else {
                    composer.Q(-637923012)
                    // In the call below, flags shifted left by 3 and masked with 112 moves bits
                    // 0b1110 into 0b1110000, so flags 4 becomes 32 and flags 18 becomes 16. That
                    // lines the bits up with the position of it as the second argument.
                    val orderInfo = viewModel.orderInfo.value as OrderInfo?
                    UiHelpers.OrderDetailsContent(orderInfo, it, composer, (flags shl 3) and 112)
                    composer.p(false)
                }
            }
            Unit
        }

        1 -> {
            val topBarScope = p1 as ComposeColumnScope
            val composer = p2 as androidx.compose.runtime.d_2
            val changed = (p3 as Number).toInt()

            // There is no f check here; the body is skipped only when changed masked with 0b10001
            // is 16 and composer.x() is true. For example, changed 16 leads to x(), while changed
            // 17 or 0 always runs the body.
            if (((changed and 0b10001) == 16) && composer.x()) {
                composer.L()
            } else {
                composer.Q(5004770)
                var rememberedValue = composer.G()
                // A SelectAddressAction is created and passed to a0 only when G() yields the empty
                // marker. With no h() check, any non-empty value from G() is reused as onClick
                // even if captured differs.
                if (rememberedValue === ComposeEmptyMarker.empty) {
                    rememberedValue = SelectAddressAction(captured as ComposeStateHolder, 2)
                    composer.a0(rememberedValue)
                }
                val onClick = rememberedValue as Function0<Unit>
                composer.p(false)
                androidx.compose.material3.c_2.d(
                    onClick,
                    null,
                    false,
                    null,
                    ComposeSingletons.iconContent,
                    composer,
                    196614
                )
            }
            Unit
        }

        2 -> {
            val it = p1 as PaddingValues
            val composer = p2 as androidx.compose.runtime.d_2
            val changed = (p3 as Number).toInt()

            var flags = changed
            if ((flags and 0b110) == 0) flags = flags or (if (composer.f(it)) 4 else 2)
            if ((flags and 0b10011) == 0b10010 && composer.x()) {
                composer.L()
            } else {
                val viewModel = captured as OrderDetailsViewModel

                val s = viewModel.statusEvent.value as OrderStatusUi?

                ComposeContentHelper.StatusEffect(s, composer, 0)
                // The order screen adds AlertEffect for alertEvent after StatusEffect, and both
                // run before the loading check.
                ComposeContentHelper.AlertEffect(viewModel.alertEvent.value as OrderStatusUi?, composer, 0)

                if (viewModel.isLoading.value as Boolean) {
                    composer.Q(-633142998)
                    AppHelpers.LoadingIndicator(0f, composer, 0, 1)
                    composer.p(false)
                } else {
                    composer.Q(-633087942)
                    // When dualActions is false, SingleActionContent gets one cached action built
                    // with index 0; when it is true, DualActionContent gets two actions built with
                    // indexes 1 and 2.
                    val dualActions = viewModel.dualActions.value as Boolean
                    val empty = ComposeEmptyMarker.empty
                    val orderInfoState = viewModel.orderInfo
                    if (!dualActions) {
                        composer.Q(-633047456)
                        val orderInfo = orderInfoState.value as OrderInfo?
                        composer.Q(5004770)
                        // The action is rebuilt when h(viewModel) returns true or G() yields the
                        // empty marker, and the stored value is reused otherwise. For example,
                        // when G() yields the empty marker, OrderStatusAction(viewModel, 0) is
                        // created and stored through a0.
                        val instanceChanged = composer.h(viewModel)
                        var lambdaValue = composer.G()
                        if (instanceChanged || lambdaValue === empty) {
                            lambdaValue = OrderStatusAction(viewModel, 0)
                            composer.a0(lambdaValue)
                        }
                        val onAction = lambdaValue as Function0<Unit>
                        composer.p(false)
                        OrderDetailsComponents.SingleActionContent(orderInfo, it, onAction, composer, (flags shl 3) and 112)
                        composer.p(false)
                    } else {
                        composer.Q(-632926804)
                        val orderInfo = orderInfoState.value as OrderInfo?
                        composer.Q(5004770)
                        // Action 1 is read and stored before action 2, each in its own
                        // Q(5004770)/p(false) pair, so the two values come from G() in that fixed
                        // order.
                        val b = composer.h(viewModel)
                        var firstValue = composer.G()
                        if (b || firstValue === empty) {
                            firstValue = OrderStatusAction(viewModel, 1)
                            composer.a0(firstValue)
                        }
                        val firstAction = firstValue as Function0<Unit>
                        composer.p(false)
                        composer.Q(5004770)
                        val secondChanged = composer.h(viewModel)
                        var secondValue = composer.G()
                        if (secondChanged || secondValue === empty) {
                            secondValue = OrderStatusAction(viewModel, 2)
                            composer.a0(secondValue)
                        }
                        val secondAction = secondValue as Function0<Unit>
                        composer.p(false)
                        OrderDetailsComponents.DualActionContent(orderInfo, it, firstAction, secondAction, composer, (flags shl 3) and 112)
                        composer.p(false)
                    }
                    // This p(false) closes the group opened before dualActions was read, after
                    // whichever inner branch ran has closed its own groups.
                    composer.p(false)
                }
            }
            Unit
        }

        else -> {
            // This branch nests nodes: an outer node using ComposeColumnLayout's policy holds two
            // child nodes with the d_2.e(boxAlignment, false) policy. A spacer follows, then a
            // second outer node with two more children, another spacer and a PrimaryButton.
            val it = p1 as ModalSheetScope
            val composer = p2 as androidx.compose.runtime.d_2
            val changed = (p3 as Number).toInt()

            var flags = changed
            // The skip rule matches index 1: changed 16 consults x(), while 17 or 0 runs the body.
            if ((flags and 0b10001) == 16 && composer.x()) {
                composer.L()
            } else {
                val modifier = ModifierCompanion.instance
                val arrangement = androidx.compose.foundation.layout.b_2.a
                val columnAlignment = Alignments.columnAlignment
                val policy = ComposeColumnLayout.measurePolicy(arrangement, columnAlignment, composer, 0)
                // The key hash is read from P before U() opens the node, and that earlier value is
                // the one compared with G() and passed to applyKeyHash.
                val previous = composer.P
                val current = composer.m()
                val materialized = androidx.compose.ui.b_2.c(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.d_2.b
                composer.U()
                // When composer.O is true the node is created through l(nodeFactory); otherwise
                // d0() is called. The policy, locals, key hash and modifier setters are then
                // applied in that order.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setPolicy = androidx.compose.ui.node.d_2.e
                ComposeUpdater.set(composer, policy, setPolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                ComposeUpdater.set(composer, current, setLocals)
                val setKeyHash = androidx.compose.ui.node.d_2.f
                val currentCompositeKeyHash = previous
                // applyKeyHash runs when O is true or G() differs from the saved hash; otherwise
                // this step is skipped.
                if (composer.O || composer.G() != currentCompositeKeyHash) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.d_2.c
                ComposeUpdater.set(composer, materialized, setModifier)

                // Each child node gets ComposeColumnScope.scopeModifier applied to the base
                // modifier, while both outer nodes use the base modifier directly.
                val scope = ComposeColumnScope.instance
                val columnOf = ComposeColumnScope.scopeModifier(scope, modifier)
                val boxAlignment = Alignments.boxAlignment
                val rootBox = androidx.compose.foundation.layout.d_2.e(boxAlignment, false)
                val previous2 = composer.P
                val current2 = composer.m()
                val materialized2 = androidx.compose.ui.b_2.c(composer, columnOf)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                ComposeUpdater.set(composer, rootBox, setPolicy)
                ComposeUpdater.set(composer, current2, setLocals)
                val currentCompositeKeyHash2 = previous2
                if (composer.O || composer.G() != currentCompositeKeyHash2) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setKeyHash)
                }
                ComposeUpdater.set(composer, materialized2, setModifier)

                val state = captured as OrderDetailsState
                val text1 = state.topStartItem.value as OrderInfoUi?
                AppHelpers.InfoCell(text1, null, composer, 0, 2)

                // The p(true) after each InfoCell pairs with that child's U(), and the outer
                // node's U() pairs with the extra p(true) after its last child.
                composer.p(true)

                val row = ComposeColumnScope.scopeModifier(scope, modifier)
                val columnPolicy1 = androidx.compose.foundation.layout.d_2.e(boxAlignment, false)
                val h1 = composer.P
                val current3 = composer.m()
                val combine2 = androidx.compose.ui.b_2.c(composer, row)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                ComposeUpdater.set(composer, columnPolicy1, setPolicy)
                ComposeUpdater.set(composer, current3, setLocals)
                val currentCompositeKeyHash3 = h1
                if (composer.O || composer.G() != currentCompositeKeyHash3) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setKeyHash)
                }
                ComposeUpdater.set(composer, combine2, setModifier)

                val text2 = state.topEndItem.value as OrderInfoUi?
                AppHelpers.InfoCell(text2, null, composer, 0, 2)

                composer.p(true)
                // These two calls close the second child and then the first outer node, the
                // reverse of the order in which their U() calls were made.
                composer.p(true)

                // The 8f value is shared by both spacers and is passed with the base modifier to
                // o_2.b.
                val spacerHeight = 8f
                val spacer = androidx.compose.foundation.layout.o_2.b(modifier, spacerHeight)
                SpacerLayout.Spacer(composer, spacer)
                // The second outer node repeats the first one's steps, with bottomStartItem and
                // bottomEndItem in its two children.
                val columnPolicy2 = ComposeColumnLayout.measurePolicy(arrangement, columnAlignment, composer, 0)
                val h2 = composer.P
                val current4 = composer.m()
                val combine3 = androidx.compose.ui.b_2.c(composer, modifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                ComposeUpdater.set(composer, columnPolicy2, setPolicy)
                ComposeUpdater.set(composer, current4, setLocals)
                val currentCompositeKeyHash4 = h2
                if (composer.O || composer.G() != currentCompositeKeyHash4) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setKeyHash)
                }
                ComposeUpdater.set(composer, combine3, setModifier)

                val row2 = ComposeColumnScope.scopeModifier(scope, modifier)
                val columnPolicy3 = androidx.compose.foundation.layout.d_2.e(boxAlignment, false)
                val h3 = composer.P
                val current5 = composer.m()
                val combine4 = androidx.compose.ui.b_2.c(composer, row2)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                ComposeUpdater.set(composer, columnPolicy3, setPolicy)
                ComposeUpdater.set(composer, current5, setLocals)
                val currentCompositeKeyHash5 = h3
                if (composer.O || composer.G() != currentCompositeKeyHash5) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, setKeyHash)
                }
                ComposeUpdater.set(composer, combine4, setModifier)

                val text3 = state.bottomStartItem.value as OrderInfoUi?
                AppHelpers.InfoCell(text3, null, composer, 0, 2)

                composer.p(true)
                val column2 = ComposeColumnScope.scopeModifier(scope, modifier)
                val columnPolicy4 = androidx.compose.foundation.layout.d_2.e(boxAlignment, false)
                val h4 = composer.P
                val current6 = composer.m()
                val combine5 = androidx.compose.ui.b_2.c(composer, column2)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                ComposeUpdater.set(composer, columnPolicy4, setPolicy)
                ComposeUpdater.set(composer, current6, setLocals)
                val currentCompositeKeyHash6 = h4
                if (composer.O || composer.G() != currentCompositeKeyHash6) {
                    ComposeLayoutHelper.applyKeyHash(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, setKeyHash)
                }
                ComposeUpdater.set(composer, combine5, setModifier)

                val text4 = state.bottomEndItem.value as OrderInfoUi?
                AppHelpers.InfoCell(text4, null, composer, 0, 2)

                composer.p(true)

                // This p(true) closes the second outer node before the second spacer and the
                // button are emitted.
                composer.p(true)
                val spacer2 = androidx.compose.foundation.layout.o_2.b(modifier, spacerHeight)
                SpacerLayout.Spacer(composer, spacer2)

                composer.Q(5004770)
                // The continue action is keyed on h(state): it is recreated when that returns true
                // or G() yields the empty marker, and reused otherwise.
                val keyValue = composer.h(state)
                var continueValue = composer.G()
                if (keyValue || continueValue === ComposeEmptyMarker.empty) {
                    continueValue = SelectAddressCreateOrderAction(state)
                    composer.a0(continueValue)
                }
                val onContinue = continueValue as Function0<Unit>
                composer.p(false)

                AppHelpers.PrimaryButton("Продолжить", 0f, onContinue, composer, 6, 2)
            }
            Unit
        }
    }
}
