package tj.teztar.partner.ui.select_address

import android.content.Context
import android.content.Intent
import core.OrderDetailsState
import kotlinx.coroutines.flow.collectLatest
import tj.teztar.partner.ui.main.MainActivity
import util.findActivity

internal suspend fun collectSessionResults(
    viewModel: OrderDetailsState,
    context: Context
) {
    // collectLatest drops the handling of an older value when a new one arrives; null results do
    // nothing.
    viewModel.flow.collectLatest { result ->
        if (result?.getSessionError() != null) {
            // A session error opens MainActivity and finishes the current activity.
            context.startActivity(Intent(context, MainActivity::class.java))
            context.findActivity().finish()
        }
    }
}
