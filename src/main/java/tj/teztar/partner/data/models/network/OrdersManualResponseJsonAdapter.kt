/*
 * Converts OrdersManualResponse to and from {"payload": [Order, ...]}. Keys are matched against a
 * one-entry options table, and payload goes to a List<Order> delegate from Moshi. Anything else is
 * skipped. A missing or null payload raises an error.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Order

public class OrdersManualResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersManualResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Uses a parameterized List type so that elements are decoded as Order.
   */
  private val payloadAdapter: JsonAdapter<List<Order>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): OrdersManualResponse {
    var payload: List<Order>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns 0 for payload and -1 for any other name, which is then skipped together with its
      // value. A second payload key replaces the first.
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
    return OrdersManualResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: OrdersManualResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OrdersManualResponse)"
}
