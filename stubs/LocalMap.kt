// Stand-in for the Google Maps renderer, which needs Google Play services' map module: a camera
// update is the camera position it leads to, and animating the camera of the map-less camera state
// moves it straight there. Bound by src/test/resources/robolectric.properties and pointAppAt().
package stubs

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Only newCameraPosition is answered. Any other CameraUpdateFactory call, such as zoomTo or
 * newLatLng, throws UnsupportedOperationException, unlike in the Maps SDK.
 */
fun installLocalMap() = CameraUpdateFactory.zza(
    Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, args ->
        when (method.name) {
            "newCameraPosition" -> ObjectWrapper.wrap(args[0])
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ICameraUpdateFactoryDelegate,
)

@Implements(CameraPositionState::class, isInAndroidSdk = false)
class ShadowCameraPositionState {
    @RealObject
    lateinit var state: CameraPositionState

    // durationMs is ignored and nothing suspends.
    @Implementation
    fun animate(update: CameraUpdate, durationMs: Int, continuation: Continuation<Unit>): Any {
        state.position = ObjectWrapper.unwrap<CameraPosition>(update.zza())
        return Unit
    }
}
