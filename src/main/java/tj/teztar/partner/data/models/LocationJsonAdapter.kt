/*
 * Moshi adapter for Location as a JSON object with latitude, longitude and address, all required.
 * Reading gathers the known fields into nullable locals in any order and skips unknown names. The
 * Location is built only after the object closes, so a missing field is reported then. Writing
 * emits the three fields in a fixed order.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  /**
   * The index returned by selectName follows this list: 0 latitude, 1 longitude, 2 address, and -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "address")

  /**
   * One double adapter serves both coordinates. A JSON integer such as 38 reads as 38.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  public override fun fromJson(reader: JsonReader): Location {
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected as soon as it is read. If a name appears twice, the last
        // value wins.
        0 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        2 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any coordinate or address still null here was absent from the object, so missingProperty
    // names it: {"latitude":1.0} fails on longitude first.
    return Location(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  /**
   * Null values are refused here. Writing null needs a nullSafe() wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: Location?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * 30 is the exact length of "GeneratedJsonAdapter(Location)": 21 characters of prefix, 8 of name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }
}
