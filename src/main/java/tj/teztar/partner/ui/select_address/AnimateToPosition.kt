/*
 * Animates the map camera to a point, ending at zoom 17 with tilt 0 and bearing 0.
 */
package tj.teztar.partner.ui.select_address

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal suspend fun animateToPosition(
    cameraState: CameraPositionState,
    latLng: LatLng
) {
    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
        CameraPosition(latLng, 17f, 0f, 0f)
    )
    // The duration is 2000 milliseconds, and the call suspends while the camera moves.
    cameraState.animate(cameraUpdate, 2000)
}
