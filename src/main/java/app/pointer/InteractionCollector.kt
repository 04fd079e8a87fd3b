/*
 * Routes each value a flow emits to one of three targets chosen by kind. It pushes slider values
 * into a SliderState, starts stylus handwriting for a session, or keeps a snapshot list of
 * in-progress interactions up to date. One instance serves one target. The target must have the
 * type its kind expects, because each branch casts it without checking.
 */
package app.pointer

import android.os.Build
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import handwriting.HandwritingSession
import handwriting.StylusHandwriting
import kotlinx.coroutines.flow.FlowCollector

/**
 * Library collectors that R8 merged into StatusCollector (Compose slider, stylus handwriting and
 * interaction tracking); the real libraries hold them.
 */
class InteractionCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * A kind matching none of the three constants makes emit do nothing.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each value must be a Number. It is converted to Float before the state is updated.
            K_SLIDER_STATE ->
                (target as SliderState).floatState.update((value as Number).toFloat())

            // The emitted value itself is ignored; each emission only triggers a start attempt.
            K_HANDWRITING -> {
                val session = target as HandwritingSession
                // Stylus handwriting is only available from API 34 on.
                if (Build.VERSION.SDK_INT >= 34) {
                    StylusHandwriting.start(session.requireInputMethodManager(), session.view)
                }
            }

            K_INTERACTIONS -> {
                // Interaction types not listed below are ignored and leave the list unchanged.
                val interaction = value as Interaction
                // Writes to a SnapshotStateList are snapshot state changes, so composables that
                // read it recompose. End events remove the start event they carry, by equality, so
                // an end whose start was never added leaves the list unchanged.
                val interactions = target as SnapshotStateList<Interaction>
                // Keeps only the interactions that are still in progress.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
            }

        }
    }
}
