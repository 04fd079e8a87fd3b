/*
 * Reads and writes OrderProduct JSON by hand with Moshi's streaming reader and writer. fromJson
 * walks the object key by key and matches each name against options by index. It builds the
 * product only after the closing brace, so all three fields must be present and non-null. toJson
 * writes the fields back in a fixed order through the same per-type adapters.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderProduct>() {
  /**
   * These indexes are the branch numbers used in fromJson, so reordering the names would send
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "count", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Moshi's Int adapter rejects non-whole numbers, so a count of 2.5 fails the read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "amount")

  public override fun fromJson(reader: JsonReader): OrderProduct {
    var name: String? = null
    var count: Int? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value: for {"count":1,"count":3}, count ends as 3.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderProduct(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  /**
   * 34 is the exact length of GeneratedJsonAdapter(OrderProduct): 21 plus 12 plus 1.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderProduct").append(')') }
}
