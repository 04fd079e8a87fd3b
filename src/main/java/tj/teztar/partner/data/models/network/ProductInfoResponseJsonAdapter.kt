/*
 * Converts ProductInfoResponse to and from a JSON object whose payload key holds one Product.
 * Decoding reads keys in any order, sends payload to a Product adapter from Moshi, skips unknown
 * keys and requires payload. Encoding writes payload alone.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Product

public class ProductInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java,
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): ProductInfoResponse {
    var payload: Product? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 marks payload. -1 marks a name that selectName did not consume, which is why skipName
      // comes before skipValue.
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
    // A missing payload fails here, and the error reports both names.
    return ProductInfoResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * A null value throws NullPointerException.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output is always a one-key object.
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductInfoResponse)"
}
