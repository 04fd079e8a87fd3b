/*
 * Reads and writes OrderNewProduct.Addition JSON, where count may be left out and then takes the
 * class default of 1. fromJson tracks in mask0 whether count appeared. If it did, the constructor
 * is called directly; if not, the call goes through Kotlin's reflective defaults constructor,
 * which is cached in constructorRef for later calls.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tj.teztar.partner.data.models.OrderNewProduct.Addition

public class OrderNewProduct_AdditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderNewProduct.Addition>() {
  @Volatile
  private var constructorRef: Constructor<Addition>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("addition_by_product_id",
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  public override fun fromJson(reader: JsonReader): OrderNewProduct.Addition {
    var id: String? = null
    // 0 only fills the slot when count is missing; the defaults constructor ignores it because bit
    // 1 stays set.
    var count: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "addition_by_product_id", reader)
        1 -> {
          count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("count", "count", reader)
          // Clears bit 1, which stands for count as the second constructor parameter; a JSON null
          // count has already thrown, so only real values reach this line, which is why count is
          // non-null in the direct branch.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"addition_by_product_id":"p","count":3}, mask0 becomes 0xfffffffd and this branch
    // builds Addition("p", 3); without count, mask0 stays -1 and the result is Addition("p", 1).
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Addition(
          id = id ?: throw Util.missingProperty("id", "addition_by_product_id", reader),
          count = count!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Addition> = this.constructorRef ?:
          Addition::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to use that parameter's default, and the
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "addition_by_product_id", reader),
          count,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Addition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addition_by_product_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderNewProduct.Addition").append(')') }
}
