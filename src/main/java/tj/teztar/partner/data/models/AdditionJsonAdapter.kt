/*
 * Moshi adapter that maps Addition to and from a JSON object with one name key. Reading skips
 * other keys, rejects a null name and fails if the key never appears. Writing emits only that key.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionJsonAdapter(moshi: Moshi) : JsonAdapter<Addition>() {
    val options: JsonReader.Options = JsonReader.Options.of("name")

    val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * 30 is the length of GeneratedJsonAdapter(Addition).
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Addition").append(')') }

    override fun fromJson(reader: JsonReader): Addition {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With one option, selectName returns only 0 or -1, so the when needs no other
                // branch.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} ends here with missingProperty for name.
        return Addition(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Addition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
