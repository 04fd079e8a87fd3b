/*
 * Reads and writes LoginResponse, a JSON object whose single required key, payload, holds a token
 * object. The nested value is handed to Moshi's adapter for Token, so any error inside it comes
 * from that adapter. A null or absent payload fails here.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Token

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    private val options = JsonReader.Options.of("payload")
    /**
     * This adapter is obtained once per adapter instance and reused for every read and write of
     * payload.
     */
    private val tokenAdapter: JsonAdapter<Token> = moshi.adapter(Token::class.java, setOf(), "payload")

    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var payload: Token? = null

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"payload":null} throws here with unexpectedNull, before the missing-key check
                // below is reached.
                0 -> payload = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload",
                    "payload",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Catches {} or an object with only unknown keys, since neither ever sets payload.
        if (payload == null) throw Util.missingProperty("payload", "payload", reader)

        return LoginResponse(
            payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        tokenAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginResponse)"
    }
}
