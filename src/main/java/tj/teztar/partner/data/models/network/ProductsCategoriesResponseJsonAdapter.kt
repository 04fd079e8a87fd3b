/*
 * Reads and writes ProductsCategoriesResponse as {"payload": [ProductCategory, ...]}. Parsing
 * visits every key, decodes payload through a List<ProductCategory> adapter resolved from Moshi,
 * and discards other keys with their values. It constructs the response only after the closing
 * brace, and only if payload was found.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.ProductCategory

public class ProductsCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsCategoriesResponse>() {
  /**
   * There is a single name, so selectName returns 0 for payload and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val payloadAdapter: JsonAdapter<List<ProductCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategory::class.java),
      emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): ProductsCategoriesResponse {
    var payload: List<ProductCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated payload key overwrites the earlier list. A null value throws.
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
    // Without payload, as in {"data":[]}, this throws instead of returning.
    return ProductsCategoriesResponse(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Writes only payload. A null value throws.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductsCategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductsCategoriesResponse)"
}
