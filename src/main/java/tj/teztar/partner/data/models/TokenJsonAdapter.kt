/*
 * Reads and writes Token as a JSON object whose expire property goes under the key token_expiry,
 * not expire. fromJson collects both strings, skips unknown keys, and throws if either is null or
 * missing. toJson writes both keys back in the same order.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
    /**
     * Index 0 is token and index 1 is token_expiry, and only these two keys are mapped.
     */
    private val options = JsonReader.Options.of("token", "token_expiry")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "token")

    override fun fromJson(reader: JsonReader): Token {
        reader.beginObject()
        var token: String? = null
        var expire: String? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token",
                    "token",
                    reader
                )
                // Both the Kotlin name expire and the JSON name token_expiry are passed, so the
                // thrown error names each.
                1 -> expire = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expire",
                    "token_expiry",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so {"token":"abc"} fails here on expire rather
        // than while it is being read.
        if (token == null) throw Util.missingProperty("token", "token", reader)
        if (expire == null) throw Util.missingProperty("expire", "token_expiry", reader)

        return Token(
            token = token,
            expire = expire
        )
    }

    override fun toJson(writer: JsonWriter, value: Token?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("token_expiry")
        stringAdapter.toJson(writer, value.expire)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Token)"
    }
}
