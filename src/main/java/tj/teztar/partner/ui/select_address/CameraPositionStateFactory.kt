/*
 * Builds a new CameraPositionState on each call and runs the supplied init on it before returning
 * it, so it can serve as a state factory.
 */
package tj.teztar.partner.ui.select_address

import com.google.maps.android.compose.CameraPositionState

internal class CameraPositionStateFactory(
    private val init: (CameraPositionState) -> Unit,
) : () -> CameraPositionState {

    override fun invoke(): CameraPositionState {
        val cameraPositionState = CameraPositionState()
        init(cameraPositionState)
        return cameraPositionState
    }
}
