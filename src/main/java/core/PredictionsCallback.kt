/*
 * Publishes the predictions of a successful Places autocomplete response into a Compose
 * MutableState, so readers of that state recompose. Each response replaces the list wholesale.
 * Failures never reach this listener.
 */
package core

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Shows the predictions of an autocomplete answer.
 */
class PredictionsCallback(
    private val results: MutableState<List<AutocompletePrediction>>,
) : OnSuccessListener<FindAutocompletePredictionsResponse> {
    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
        results.value = response.autocompletePredictions
    }
}
