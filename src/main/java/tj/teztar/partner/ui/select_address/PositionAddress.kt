package tj.teztar.partner.ui.select_address

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Locale

// Helper suspend function to get address name
private suspend fun CoroutineScope.positionAddress(context: Context, latLng: LatLng): String {
    return async {
        // Results follow the current default locale of the process.
        val locale = Locale.getDefault()

        val geocoder = Geocoder(context, locale)
        var address = ""

        // Any exception, including from a null or empty result list, yields "Unknown".
        try {
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            address = addresses!![0].getAddressLine(0) ?: ""
            // Only the first two address lines are used; the second is appended with no separator.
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
