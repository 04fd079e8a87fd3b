/*
 * Serializes ProductsAllResponse as a JSON object with one payload array of Product, and parses it
 * back. Names are matched through a prepared options table, and payload is decoded by a
 * List<Product> delegate from Moshi. Unknown names are skipped. payload must be present and
 * non-null.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Product

public class ProductsAllResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsAllResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Building List<Product> with Types.newParameterizedType keeps the element type Product.
   */
  private val payloadAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "payload")

  public override fun fromJson(reader: JsonReader): ProductsAllResponse {
    var payload: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws. An empty array [] is accepted and becomes an empty list.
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
    return ProductsAllResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Null input throws rather than writing null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductsAllResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductsAllResponse)"
}
