/*
 * Converts between JSON objects and OrderClient values, where all four fields are required
 * strings. fromJson walks the object once and matches each key against options by index. It passes
 * every value to the shared String adapter and builds OrderClient only after endObject. toJson
 * writes the same four keys in a fixed order. A JSON null for any field and a missing field both
 * stop decoding, each with a different error.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderClient>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "surname", "patronymic",
      "phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): OrderClient {
    var name: String? = null
    var surname: String? = null
    var patronymic: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> surname = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surname", "surname", reader)
        2 -> patronymic = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("patronymic", "patronymic", reader)
        3 -> phone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phone", "phone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read; for example {"name":"A","phone":"1"} fails here
    // on surname, the first absent required field in this order.
    return OrderClient(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
        patronymic = patronymic ?: throw Util.missingProperty("patronymic", "patronymic", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderClient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("surname")
    stringAdapter.toJson(writer, value.surname)
    writer.name("patronymic")
    stringAdapter.toJson(writer, value.patronymic)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderClient").append(')') }
}
