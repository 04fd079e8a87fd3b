/*
 * Reads and writes ApiError as a JSON object with one required key, error, whose value may have
 * any JSON shape and is decoded by Moshi's adapter for Any. Other keys are skipped.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    private val options = JsonReader.Options.of("error")
    /**
     * Moshi's Any adapter turns objects into maps, arrays into lists and numbers into Double, so
     * callers must check the runtime type of error.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, setOf(), "error")

    override fun fromJson(reader: JsonReader): ApiError {
        reader.beginObject()
        var error: Any? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws, so error is never null in a built ApiError.
                0 -> error = objectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (error == null) throw Util.missingProperty("error", "error", reader)

        return ApiError(
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        objectAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiError)"
    }
}
