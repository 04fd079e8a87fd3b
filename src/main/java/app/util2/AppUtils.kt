/*
 * Formats prices and dates for display, and builds image requests. Each request carries a bearer
 * token and a digest header computed over the URL's encoded path and query.
 */
package app.util2

import android.content.Context
import android.util.Log
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import effects.ComposeContentHelper
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl
import storage.PreferencesHolder
import tj.teztar.partner.data.enums.ImagePathEnum

object AppUtils {
    fun formatPriceFloat(amount: Float): String {
        // Grouped thousands, no decimals, half-up rounding: 12345.6 gives 12,346 TJS in an English
        // locale.
        return String.format(Locale.getDefault(), "%,.0f %s", amount, "TJS")
    }

    fun formatPrice(amount: Double): String {
        return String.format(Locale.getDefault(), "%,.0f %s", amount, "TJS")
    }

    fun formatDate(input: String?): String? {
        if (input == null || input == "") return null
        try {
            // Input needs a numeric offset or Z. Any parse failure is logged and yields null.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val outputFormat = SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault())
            val date = inputFormat.parse(input)!!
            return outputFormat.format(date)
        } catch (e: Exception) {
            Log.e("DateUtils", e.message.toString())
            return null
        }
    }

    fun buildImageRequest(context: Context, fileName: String?, path: ImagePathEnum): GlideUrl {
        val sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // fileName is concatenated as is, so null becomes the text null.
        val imgUrl = PreferencesHolder.apiUrl(sharedPreferences) + path.value + fileName
        val headers = LazyHeaders.Builder()
        // A missing token still sends the header, with an empty value after Bearer.
        headers.addHeader("Authorization", "Bearer ${sharedPreferences.getString("token", null) ?: ""}")
        // Throws IllegalArgumentException if the concatenated URL is malformed.
        val request = imgUrl.toHttpUrl()
        var params = request.encodedPath
        val query = request.encodedQuery
        // The digest input for a path /products/images/a.png with query x=1 is
        // /products/images/a.png?x=1; with no query it is the path alone.
        params += if (query != null && query.isNotEmpty()) {
            "?" + request.encodedQuery
        } else {
            ""
        }
        headers.addHeader("X-RequestDigest", ComposeContentHelper.requestDigest(params))
        return GlideUrl(imgUrl, headers.build())
    }

}
