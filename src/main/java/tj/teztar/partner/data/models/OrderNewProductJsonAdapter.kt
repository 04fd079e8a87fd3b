/*
 * Reads and writes OrderNewProduct JSON, with product_by_volume_id and count as required values
 * and additions as an optional list. fromJson stores each recognised key in a local, skips the
 * others, and checks required fields after endObject. toJson writes the three keys in a fixed
 * order. Each addition element goes through the adapter Moshi supplies for
 * OrderNewProduct.Addition.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderNewProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderNewProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_by_volume_id", "count",
      "additions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productVolumeId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * Declared nullable and used without a null check, so both "additions": null and a missing key
   * give additions = null.
   */
  private val additionsAdapter: JsonAdapter<List<OrderNewProduct.Addition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderNewProduct.Addition::class.java), emptySet(), "additions")

  public override fun fromJson(reader: JsonReader): OrderNewProduct {
    var productVolumeId: String? = null
    var count: Int? = null
    var additions: List<OrderNewProduct.Addition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productVolumeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productVolumeId", "product_by_volume_id", reader)
        // A JSON null count fails here with unexpectedNull, not later as a missing property.
        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        2 -> additions = additionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"product_by_volume_id":"v","count":2} yields OrderNewProduct("v", 2, null).
    return OrderNewProduct(
        productVolumeId = productVolumeId ?: throw Util.missingProperty("productVolumeId",
            "product_by_volume_id", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        additions = additions
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderNewProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_by_volume_id")
    stringAdapter.toJson(writer, value.productVolumeId)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    // When additions is null, the key is written or dropped according to the writer's
    // serializeNulls setting.
    writer.name("additions")
    additionsAdapter.toJson(writer, value.additions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderNewProduct").append(')') }
}
