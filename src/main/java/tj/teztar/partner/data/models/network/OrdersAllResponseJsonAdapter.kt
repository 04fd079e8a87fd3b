/*
 * Reads and writes OrdersAllResponse as a JSON object whose single key, payload, holds an array of
 * Order. fromJson passes the array to a List<Order> adapter resolved from Moshi and skips any
 * other key. payload must be present and non-null.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Order

public class OrdersAllResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersAllResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<List<Order>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): OrdersAllResponse {
    var payload: List<Order>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is payload. Unknown keys return -1 and are skipped whole.
      when (reader.selectName(options)) {
        0 -> {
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
    // A body without payload, such as {}, fails here rather than yielding an empty list.
    return OrdersAllResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Writes exactly one payload key. A null value throws.
   */
  public override fun toJson(writer: JsonWriter, value_: OrdersAllResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OrdersAllResponse)"
}
