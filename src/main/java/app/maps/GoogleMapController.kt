/*
 * Binds a map wrapper to a Compose CameraPositionState and registers this controller, as a
 * MapEventListener, for callbacks from the map's remote delegate. The camera state receives d(map)
 * when the controller is built and whenever a different state is assigned. d(null) goes to a
 * replaced state, and to the current state in onStart and onStop. registerListeners sends eleven
 * binder transactions in a fixed sequence, each carrying a wrapped callback that refers back to
 * this controller. Click listeners, density and layout direction are only stored here, and none of
 * the shown methods reads them.
 */
package app.maps

import android.os.RemoteException
import androidx.compose.ui.unit.LayoutDirection
import callbacks.SwitchCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapClickListeners
import mapsdk.GoogleMapWrapper
import mapsdk.OnMapCallbackWrapper
import parcels.ParcelUtils
import unit.ScreenDensity

/**
 * Camera state, listeners, density and layout direction are vars, so they can be replaced without
 * rebuilding the controller; map stays fixed, and a new camera state takes it over from the old one.
 */
class GoogleMapController(
    val map: GoogleMapWrapper,
    cameraPositionState: CameraPositionState,
    var clickListeners: MapClickListeners,
    var density: ScreenDensity,
    var layoutDirection: LayoutDirection
) : MapEventListener {

    var cameraPositionState = cameraPositionState
        set(value) {
            // Assigning a state equal to the current one returns here, so that state is never
            // given d(null) followed by d(map).
            if (value == field) return
            // The old state gets d(null) before the field changes and before the new state gets
            // d(map); keep this order when editing the setter.
            field.d(null)
            field = value
            value.d(map)
        }

    init {
        // The property starts from the constructor argument without going through the setter, so
        // this block is what gives the first state d(map).
        cameraPositionState.d(map)
    }

    // Each listener is registered with its own adapter through a separate binder transaction.
    override fun registerListeners() {
        // The remote delegate is read once and reused for every transaction below.
        val remote = map.remoteDelegate
        var adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter)
            // Each transaction obtains its own parcel and writes one binder into it.
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 99)
        } catch (e: RemoteException) {
            // RemoteException is rethrown as the unchecked RuntimeRemoteException, so a failure
            // stops registerListeners and none of the later transactions is sent.
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            // The trailing zero-valued arguments differ only in type and count, which picks a
            // different OnMapCallbackWrapper constructor for each MapListenerAdapter transaction.
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte(), 0)
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 98)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte(), 0.toByte())
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 96)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte(), '\u0000')
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 97)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte(), 0.toShort())
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 28)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte())
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 29)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toShort())
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 42)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, '\u0000')
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 37)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0)
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 107)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        adapter = MapListenerAdapter(this@GoogleMapController)
        try {
            val wrapper = OnMapCallbackWrapper(adapter, 0.toByte(), false)
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 80)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // The last registration wraps a SwitchCallback built with this controller and 27 instead
        // of a MapListenerAdapter, using the (callback, byte) wrapper constructor.
        val callback = SwitchCallback(this@GoogleMapController, 27)
        try {
            val wrapper = OnMapCallbackWrapper(callback, 0.toByte())
            val parcel = remote.obtainParcel()
            ParcelUtils.writeBinder(parcel, wrapper)
            remote.transact(parcel, 45)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onStart() {
        // onStart and onStop both call d(null) on whichever camera state is current at that
        // moment.
        cameraPositionState.d(null)
    }

    override fun onStop() {
        cameraPositionState.d(null)
    }
}
