// Stand-ins for Google's Places and geocoding servers, which can't be had here: a small local list
// of addresses answers address autocomplete, place lookup and reverse geocoding. Robolectric binds
// them in place of the SDK's client and Android's Geocoder (src/test/resources/robolectric.properties).
package stubs

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

object LocalAddresses {
    class Entry(val id: String, val name: String, val latLng: LatLng)

    val all = listOf(
        Entry("a1", "проспект Рудаки, 10, Душанбе", LatLng(38.5737, 68.7864)),
        Entry("a2", "проспект Рудаки, 84, Душанбе", LatLng(38.5865, 68.7788)),
        Entry("a3", "улица Айни, 46, Душанбе", LatLng(38.5475, 68.8011)),
        Entry("a4", "улица Бохтар, 35, Душанбе", LatLng(38.5559, 68.7813)),
    )

    /** The entry nearest to a point. */
    fun nearest(latitude: Double, longitude: Double) =
        all.minBy { (it.latLng.latitude - latitude).let { d -> d * d } + (it.latLng.longitude - longitude).let { d -> d * d } }
}

/** Places' client: autocomplete matches every word typed; fetchPlace gives the entry's location. */
fun localPlacesClient(): PlacesClient = Proxy.newProxyInstance(
    PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java),
) { _, method, args ->
    when (method.name) {
        "findAutocompletePredictions" -> {
            val words = (args[0] as FindAutocompletePredictionsRequest).query.orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
            val found = LocalAddresses.all.filter { entry -> words.all { entry.name.lowercase().contains(it) } }
            Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found.map { AutocompletePrediction.builder(it.id).setFullText(it.name).build() }))
        }
        "fetchPlace" -> {
            // An unknown place id throws NoSuchElementException from the call itself, whereas the
            // SDK's client returns a failed Task.
            val entry = LocalAddresses.all.first { it.id == (args[0] as FetchPlaceRequest).placeId }
            Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder().setId(entry.id).setFormattedAddress(entry.name).setLocation(entry.latLng).build()))
        }
        else -> throw UnsupportedOperationException(method.name)
    }
} as PlacesClient

@Implements(Places::class, isInAndroidSdk = false)
class ShadowPlaces {
    companion object {
        private var initialized = false

        @JvmStatic @Implementation
        fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
            initialized = true
        }

        @JvmStatic @Implementation
        fun isInitialized() = initialized

        /**
         * Gives a client even before initialization, unlike the SDK, which throws
         * IllegalStateException.
         */
        @JvmStatic @Implementation
        fun createClient(context: Context): PlacesClient = localPlacesClient()
    }
}

/** Android's Geocoder: the address of a point is the nearest entry's. */
@Implements(Geocoder::class)
class ShadowLocalGeocoder {
    /**
     * Always gives one address and ignores maxResults, with no range check. Android's Geocoder
     * throws IllegalArgumentException for a latitude outside -90..90 or a longitude outside
     * -180..180.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply { setAddressLine(0, LocalAddresses.nearest(latitude, longitude).name) })

    companion object {
        @JvmStatic @Implementation
        fun isPresent() = true
    }
}
