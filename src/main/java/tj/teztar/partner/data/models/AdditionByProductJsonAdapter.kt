/*
 * Moshi adapter for AdditionByProduct. fromJson matches keys by index, reads the nested addition
 * through the adapter Moshi supplies for Addition, and reads price as a primitive double. It skips
 * unknown keys and builds the object only at the end. toJson writes both fields back under the
 * same names.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionByProductJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionByProduct>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "addition", "price")
    val additionAdapter: JsonAdapter<Addition> = moshi.adapter(Addition::class.java, emptySet(),
        "addition"
    )
    val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price"
    )

    /**
     * 39 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AdditionByProduct").append(')') }

    override fun fromJson(reader: JsonReader): AdditionByProduct {
        var addition: Addition? = null
        var price: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addition = additionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addition", "addition",
                    reader
                )
                // A null price throws instead of defaulting to zero.
                1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array under the unknown key as a
                    // whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing addition or price throws missingProperty. A duplicate key keeps the last value
        // read.
        return AdditionByProduct(
            addition = addition ?: throw Util.missingProperty("addition", "addition", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionByProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addition")
        additionAdapter.toJson(writer, value_.addition)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
