package app.util2

import A5.p
import A5.r_2
import a3.ComposeContentHelper
import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import k2.g_2
import k2.i
import k2.k_2
import k4.v_2
import tj.teztar.partner.data.enums.ImagePathEnum

object AppUtils {
    fun formatPriceFloat(amount: Float): String {
        // No decimals and locale grouping, so 12345.6 becomes "12,346 TJS" in an English locale.
        val formatter = String.format(Locale.getDefault(), "%,.0f %s", amount, "TJS")
        return formatter
    }

    fun formatPrice(amount: Double): String {
        val formatter = String.format(Locale.getDefault(), "%,.0f %s", amount, "TJS")
        return formatter
    }

    /**
     * Returns null for null, empty or unparsable input instead of throwing.
     */
    fun formatDate(input: String?): String? {
        if (input == null || input == "") return null
        try {
            // XXX accepts offsets written as +05:00 or Z.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val outputFormat = SimpleDateFormat("d MMMM yyyy HH:mm", Locale.getDefault())
            val date = inputFormat.parse(input)!!
            return outputFormat.format(date)
        } catch (e: Exception) {
            Log.e("DateUtils", e.message.toString())
            return null
        }
    }

    fun buildImageRequest(context: Context, fileName: String?, path: ImagePathEnum): g_2 {
        val queryPairs = p(3)
        v_2(queryPairs)
        val sharedPreferences = context.getSharedPreferences("prefs", 0)
        sharedPreferences.edit()
        // A null fileName is appended as the text "null".
        val imgUrl = "https://api.example" + path.value + fileName
        val headers = i()
        // Without a stored token the header value is just "Bearer ".
        headers.a("Authorization", "Bearer ${sharedPreferences.getString("token", null) ?: ""}")
        val requestBuilder = r_2()
        requestBuilder.c(null, imgUrl)
        val request = requestBuilder.a()
        var params = request.b()
        val query = request.g()
        // The question mark is added only for a non-empty query.
        params += if (query != null && query.isNotEmpty()) {
            "?" + request.g()
        } else {
            ""
        }
        headers.a("X-RequestDigest", ComposeContentHelper.requestDigest(params))
        headers.a = true
        val requestHeaders = k_2(headers.b)
        val imageRequest = g_2(imgUrl, requestHeaders)
        return imageRequest
    }
}
