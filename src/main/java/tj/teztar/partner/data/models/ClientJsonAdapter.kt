/*
 * Moshi adapter for Client as a JSON object with one required name. Reading skips every other name
 * and builds the Client only after the closing brace. Writing always emits exactly that one field.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Client>() {
  /**
   * selectName gives 0 for "name" and -1 for anything else, which is what the branches below
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): Client {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for name fails here at once. An object without name, such as {}, fails only
        // after endObject, through missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Client(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Null values are refused here. Writing null needs a nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: Client?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * 28 is the exact length of "GeneratedJsonAdapter(Client)": 21 characters of prefix, 6 of name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Client").append(')') }
}
