/*
 * Reads and writes OrdersInfoResponse as a JSON object with one key, payload, which holds a single
 * OrderInfo rather than a list. The nested value goes to an OrderInfo adapter resolved from Moshi,
 * and other keys are skipped.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.OrderInfo

public class OrdersInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * A plain class lookup is enough because payload is not generic.
   */
  private val payloadAdapter: JsonAdapter<OrderInfo> = moshi.adapter(OrderInfo::class.java,
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): OrdersInfoResponse {
    var payload: OrderInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "payload": null value throws here. An absent payload throws after endObject instead.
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
    // Consumes the closing brace before the result is built.
    reader.endObject()
    return OrdersInfoResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Throws on null input. Wrap the adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: OrdersInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OrdersInfoResponse)"
}
