/*
 * Turns the current search text into place autocomplete suggestions and writes them into a Compose
 * state list, which the request's success callback fills later.
 */
package tj.teztar.partner.ui.select_address

import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import core.PredictionsCallback
import kotlinx.coroutines.delay

suspend fun fetchPredictions(
    placesClient: PlacesClient,
    query: MutableState<String>,
    results: MutableState<List<AutocompletePrediction>>
) {
    // An empty query clears the list at once and skips both the wait and the network call.
    if (query.value.isEmpty()) {
        results.value = emptyList()
        return
    }

    // Wait briefly before querying
    delay(300)
    // The query is read after the delay, so text typed during the wait is what gets sent.
    val request = FindAutocompletePredictionsRequest.builder()
        .setQuery(query.value).build()

    try {
        // Results arrive through the listeners after this function has returned, and failures are
        // only logged.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(PredictionsCallback(results))
            .addOnFailureListener { exception ->
                Log.e("SelectAddress", exception.message.toString())
            }
    } catch (e: Exception) {
        // This catches exceptions thrown while starting the request, which the listeners never
        // see.
        Log.e("SelectAddress", e.message.toString())
    }
}
