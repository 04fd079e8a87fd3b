/*
 * Lets the user choose a delivery address and confirm it, either by moving the map under a fixed
 * centre pin or by picking an autocomplete result. The screen holds the camera, the search text
 * and the predictions itself. OrderDetailsState supplies the Places client and owns the address,
 * the loading flag, the dialogs and the confirm step. Three effects run beside the UI: one
 * collects viewModel.flow, one tracks the camera after applyRussianLocale, and one refetches
 * predictions whenever the query changes.
 */
package tj.teztar.partner.ui.select_address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.helpers.AppHelpers
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import effects.ComposeContentHelper
import kotlinx.coroutines.launch
import orderstate.OrderDetailsState

/**
 * Where the map opens: the centre of Dushanbe.
 */
private val START = LatLng(38.5598, 68.7870)

/**
 * The delivery address: the map, the address under its camera, the address search, and the
 * confirm sheet that creates the order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectAddressScreen(viewModel: OrderDetailsState = hiltViewModel(), popBackStack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The camera is saved with CameraPositionState.Saver, so it survives recreation. The init
    // lambda runs only when nothing is restored, and it starts at START with zoom 16 and no tilt
    // or bearing.
    val cameraState = rememberSaveable(saver = CameraPositionState.Saver, init = CameraPositionStateFactory {
        it.position = CameraPosition(START, 16f, 0f, 0f)
    })
    // These use plain remember, so the search text and results are lost when the activity is
    // recreated, unlike the camera.
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<AutocompletePrediction>>(emptyList()) }

    // Keyed on Unit, these effects start once when the screen enters composition and are cancelled
    // when it leaves. Keeping them as separate effects stops one long collection from blocking the
    // other.
    LaunchedEffect(Unit) { collectSessionResults(viewModel.flow, context) }
    LaunchedEffect(Unit) {
        // Runs first in the same coroutine, so trackCameraPosition starts only after it returns.
        applyRussianLocale(context)
        trackCameraPosition(cameraState, context, viewModel)
    }
    // Each change to the query cancels the running effect and starts a new one with the latest
    // text.
    LaunchedEffect(query.value) { fetchPredictions(viewModel.placesClient, query, results) }

    Scaffold(
        topBar = {
            AppHelpers.backTopBar("Адрес доставки", popBackStack)
        },
    ) { paddingValues ->
        ComposeContentHelper.StatusEffect(viewModel.errorMessage.value)
        ComposeContentHelper.AlertEffect(viewModel.successDialog.value)
        Box(Modifier.padding(paddingValues).fillMaxSize()) {
            GoogleMap(Modifier.fillMaxSize(), cameraPositionState = cameraState)
            // The map fills the same Box, so the centred pin marks the camera's target.
            Icon(Icons.Filled.Place, contentDescription = null, Modifier.align(Alignment.Center), tint = MaterialTheme.colorScheme.primary)
            Column(Modifier.background(MaterialTheme.colorScheme.surface)) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    placeholder = { Text("Поиск адреса") },
                    singleLine = true,
                )
                // Captured once per composition so the click below indexes the same list its text
                // came from, even after results is cleared.
                val predictions = results.value
                // A null style gives the full text without highlighting the matched parts.
                val texts = predictions.map { it.getFullText(null).toString() }
                LazyColumn {
                    items(texts.size) { index ->
                        SearchResultItem(index, texts) {
                            // The picked place's location moves the camera.
                            val request = FetchPlaceRequest.newInstance(predictions[index].placeId, listOf(Place.Field.LOCATION))
                            // The fetch is asynchronous. The camera animates only if the place has
                            // a location, and it does so in the composition's coroutine scope.
                            viewModel.placesClient.fetchPlace(request).addOnSuccessListener { response ->
                                response.place.location?.let { scope.launch { animateToPosition(cameraState, it) } }
                            }
                            // Cleared at once, before the place arrives, so the list closes on the
                            // tap.
                            results.value = emptyList()
                        }
                    }
                }
            }
            Column(Modifier.align(Alignment.BottomCenter).background(MaterialTheme.colorScheme.surface).padding(vertical = 8.dp)) {
                Text(viewModel.address.value, Modifier.padding(horizontal = 20.dp))
                // While loading, the button is replaced, so "Далее" cannot be pressed again.
                if (viewModel.isLoading.value) {
                    AppHelpers.progressIndicator(48.dp)
                } else {
                    AppHelpers.textButton("Далее", onClick = viewModel::confirm)
                }
            }
        }
        if (viewModel.confirmDialogVisible.value) {
            // Dismissing only sets the flag to false, which hides the sheet.
            ModalBottomSheet(onDismissRequest = { viewModel.confirmDialogVisible.value = false }) {
                Row {
                    // Four info cells sit in two rows, each taking half the width through
                    // weight(1f).
                    Box(Modifier.weight(1f)) { AppHelpers.InfoCell(viewModel.topStartItem.value) }
                    Box(Modifier.weight(1f)) { AppHelpers.InfoCell(viewModel.topEndItem.value) }
                }
                Spacer(Modifier.height(8.dp))
                Row {
                    Box(Modifier.weight(1f)) { AppHelpers.InfoCell(viewModel.bottomStartItem.value) }
                    Box(Modifier.weight(1f)) { AppHelpers.InfoCell(viewModel.bottomEndItem.value) }
                }
                Spacer(Modifier.height(8.dp))
                AppHelpers.textButton("Продолжить", onClick = SelectAddressCreateOrderAction(viewModel))
            }
        }
    }
}
