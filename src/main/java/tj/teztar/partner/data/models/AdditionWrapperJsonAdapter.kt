/*
 * Moshi adapter that reads and writes AdditionWrapper as a JSON object with id, addition and
 * price. Reading collects each known field into a nullable local and skips any other name. The
 * object is built only after the closing brace, so field order in the JSON does not matter.
 * Writing always emits the three fields in the same order through the same delegate adapters.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdditionWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionWrapper>() {
  /**
   * selectName returns the index of a name in this list (0 id, 1 addition, 2 price) or -1 for any
   * other name. The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "addition", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val additionAdapter: JsonAdapter<Addition> = moshi.adapter(Addition::class.java, emptySet(), "addition")

  /**
   * price is read as a Double, so a JSON integer such as 5 becomes 5.0.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "price")

  public override fun fromJson(reader: JsonReader): AdditionWrapper {
    var id: String? = null
    var addition: Addition? = null
    var price: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name repeated in one object overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected as soon as it is read. An absent field passes here and
        // fails only at the build below, through missingProperty: {"id":null} fails on this line,
        // while {} fails after the object closes.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> addition = additionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addition", "addition", reader)
        2 -> price = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionWrapper(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        addition = addition ?: throw Util.missingProperty("addition", "addition", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdditionWrapper?) {
    // A null value is refused here. An adapter wrapped with nullSafe() writes JSON null instead
    // and never reaches this check.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("addition")
    additionAdapter.toJson(writer, value.addition)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(AdditionWrapper)": 21 characters of prefix, 15
   * of name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdditionWrapper").append(')') }
}
