/*
 * Moshi adapter that reads and writes AdditionByCategory. Keys are matched by index against a
 * fixed options table. Each value is read by a delegate adapter obtained once from Moshi. The
 * object is built only after the whole JSON object is consumed. A null value and a missing key
 * both throw, with different errors.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionByCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionByCategory>() {
    /**
     * The order fixes the indices selectName returns: 0 for category, 1 for additions, 2 for
     * is_multiple. Reordering needs the when branches changed to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("category", "additions", "is_multiple")

    val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "category")

    val additionsAdapter: JsonAdapter<List<AdditionWrapper>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AdditionWrapper::class.java), emptySet(), "additions")

    val isMultipleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isMultiple")

    /**
     * Capacity 40 is exactly the length of GeneratedJsonAdapter(AdditionByCategory).
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AdditionByCategory").append(')') }

    override fun fromJson(reader: JsonReader): AdditionByCategory {
        var category: String? = null
        var additions: List<AdditionWrapper>? = null
        var isMultiple: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws unexpectedNull, naming both the Kotlin
                // property and the JSON key.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                    "category", reader)
                1 -> additions = additionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additions",
                    "additions", reader)
                2 -> isMultiple = isMultipleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMultiple",
                    "is_multiple", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here. A repeated key keeps the last
        // value read.
        return AdditionByCategory(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            additions = additions ?: throw Util.missingProperty("additions", "additions", reader),
            isMultiple = isMultiple ?: throw Util.missingProperty("isMultiple", "is_multiple", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdditionByCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three fields under their JSON names, the same names fromJson reads back.
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("additions")
        additionsAdapter.toJson(writer, value_.additions)
        writer.name("is_multiple")
        isMultipleAdapter.toJson(writer, value_.isMultiple)
        writer.endObject()
    }
}
