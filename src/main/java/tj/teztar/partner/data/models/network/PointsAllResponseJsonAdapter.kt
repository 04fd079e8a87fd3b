/*
 * Maps PointsAllResponse to and from a JSON object that holds a payload array of Point. Reading
 * loops over the keys, decodes payload through a List<Point> adapter resolved from Moshi, and
 * skips the rest. Writing emits the single payload key.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Point

public class PointsAllResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointsAllResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Built once per adapter instance and reused for every read and write.
   */
  private val payloadAdapter: JsonAdapter<List<Point>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java), emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): PointsAllResponse {
    var payload: List<Point>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Rejects an explicit null, so {"payload":null} fails here.
          payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
              "payload", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} or {"other":1} reaches this point with payload still null and fails as
    // missing.
    return PointsAllResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Requires a non-null value.
   */
  public override fun toJson(writer: JsonWriter, value_: PointsAllResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PointsAllResponse)"
}
