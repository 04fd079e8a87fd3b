/*
 * Reverse-geocodes the map camera's target each time the camera comes to rest. The lookup runs on
 * the IO dispatcher, and a newer resting position cancels any lookup still running.
 */
package tj.teztar.partner.ui.select_address

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.withContext
import java.util.Locale
import orderstate.OrderDetailsState

/**
 * Each time the camera stops, names the place under it and hands both to the view model.
 */
internal suspend fun getPositionName(
    cameraState: CameraPositionState,
    context: Context,
    viewModel: OrderDetailsState,
) {
    // The pair makes the flow emit while the camera moves too, so the filter keeps only the pairs
    // where it has stopped.
    snapshotFlow { cameraState.isMoving to cameraState.position.target }
        .filter { (isMoving, _) -> !isMoving }
        .collectLatest { (_, target) ->
            val name = withContext(Dispatchers.IO) { positionAddress(context, target) }
            viewModel.setPosition(name, target)
        }
}

// Helper suspend function to get address name
private suspend fun CoroutineScope.positionAddress(context: Context, latLng: LatLng): String {
    return async {
        val locale = Locale.getDefault()

        val geocoder = Geocoder(context, locale)
        var address = ""

        try {
            // Asks for at most one match. Its first address line and its optional second line are
            // joined with no separator.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            // A null or empty result throws here and falls to the catch, which gives "Unknown".
            address = addresses!![0].getAddressLine(0) ?: ""
            if (addresses[0].getAddressLine(1) != null) {
                address += addresses[0].getAddressLine(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            address = "Unknown"
        }

        address
    }.await()
}
