/*
 * Wraps a history refresh as a suspend function of a coroutine scope and raises a loading flag
 * around it.
 */
package tj.teztar.partner.ui.history

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HistoryScreenLoadingEffect(
    private val viewModel: HistoryViewModel,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        viewModel.getHistory()
        // getHistory only launches and returns at once, so this delay keeps the flag true for 200
        // ms.
        delay(200)
        loadingState.value = false
    }
}
