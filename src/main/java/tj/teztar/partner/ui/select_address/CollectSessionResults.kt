/*
 * Watches a stream of session results and leaves this screen for MainActivity when a result
 * carrying a value arrives.
 */
package tj.teztar.partner.ui.select_address

import android.content.Context
import android.content.Intent
import event.SessionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tj.teztar.partner.ui.main.MainActivity
import util.findActivity

internal suspend fun collectSessionResults(
    flow: Flow<SessionResult<Unit>?>,
    context: Context
) {
    // collectLatest cancels handling of an older result when a newer one comes; null results and
    // results with a null value do nothing.
    flow.collectLatest { result ->
        if (result?.value() != null) {
            // The event opens MainActivity and finishes the current activity.
            context.startActivity(Intent(context, MainActivity::class.java))
            context.findActivity().finish()
        }
    }
}
