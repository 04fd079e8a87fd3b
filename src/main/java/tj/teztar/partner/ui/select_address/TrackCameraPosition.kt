/*
 * Keeps the order state's address in step with the map camera by delegating to getPositionName,
 * and suspends until the calling coroutine is cancelled.
 */
package tj.teztar.partner.ui.select_address

import android.content.Context
import com.google.maps.android.compose.CameraPositionState
import orderstate.OrderDetailsState

// Update the address for the camera position
internal suspend fun trackCameraPosition(
    cameraState: CameraPositionState,
    context: Context,
    viewModel: OrderDetailsState
) {
    getPositionName(
        cameraState,
        context,
        viewModel
    )
}
