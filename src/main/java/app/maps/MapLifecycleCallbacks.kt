/*
 * Forwards Android low-memory callbacks to the remote map behind a MapViewWrapper, while
 * configuration changes are ignored.
 */
package app.maps

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import deferred.MapHandle
import ipc.MapRemoteInterface
import mapdelegate.MapRemoteStub
import mapsdk.MapViewWrapper

class MapLifecycleCallbacks(
    val mapDelegate: MapViewWrapper
) : ComponentCallbacks {
    override fun onConfigurationChanged(config: Configuration) {
    }

    override fun onLowMemory() {
        // When the lifecycle helper has no handle, the low-memory event is dropped.
        val handle: MapHandle? = mapDelegate.lifecycleHelper.handle
        if (handle != null) {
            try {
                // The cast throws ClassCastException if the handle's remote is any type other than
                // MapRemoteStub.
                val proxy: MapRemoteInterface = handle.remote as MapRemoteStub
                // Transaction 6 forwards the low-memory event to the remote map view.
                proxy.transact(proxy.obtainParcel(), 6)
            } catch (e: RemoteException) {
                // A binder failure surfaces from onLowMemory as an unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }
    }
}
