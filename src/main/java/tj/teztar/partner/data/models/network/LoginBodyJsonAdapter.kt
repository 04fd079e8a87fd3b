/*
 * Turns LoginBody into the JSON object {"phone":...,"password":...} and back. fromJson reads both
 * keys as non-null strings with one shared string adapter, skips any other key, and throws if
 * either is missing or null. toJson writes phone first, then password.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
    /**
     * Index 0 maps to phone and index 1 maps to password in the when below.
     */
    private val options = JsonReader.Options.of("phone", "password")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "phone")

    override fun fromJson(reader: JsonReader): LoginBody {
        reader.beginObject()
        var phone: String? = null
        var password: String? = null

        // If a key repeats, the later value replaces the earlier one.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader
                )
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password",
                    reader
                )
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so the reader
                    // moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so {"phone":"1"} is read in full before it fails on
        // password.
        if (phone == null) throw Util.missingProperty("phone", "phone", reader)
        if (password == null) throw Util.missingProperty("password", "password", reader)

        return LoginBody(
            phone = phone,
            password = password
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginBody)"
    }
}
