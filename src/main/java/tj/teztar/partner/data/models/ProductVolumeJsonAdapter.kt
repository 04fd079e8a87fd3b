/*
 * Converts ProductVolume to and from a JSON object using a JsonReader and a JsonWriter. fromJson
 * matches each key against a fixed options table, keeps the latest value per field in local
 * nullable vars, then checks the required fields and builds the data class. toJson writes the five
 * keys back in a fixed order. Only the five constructor properties go through JSON, so
 * selectedState is neither read nor written.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductVolumeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductVolume>() {
    /**
     * The order here sets the indexes that selectName returns: 0 is id, 1 volume_name, 2 price, 3
     * measuring and 4 product.
     */
    private val options = JsonReader.Options.of(
        "id", "volume_name", "price", "measuring", "product"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, setOf(), "price")
    private val productAdapter = moshi.adapter<Product?>(Product::class.java, setOf(), "product")

    override fun fromJson(reader: JsonReader): ProductVolume {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var price: Float? = null
        var measuring: String? = null
        var product: Product? = null

        // A key seen twice overwrites the earlier value, so the last one wins.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "volume_name",
                    reader
                )
                2 -> price = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> measuring = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("measuring", "measuring", reader)
                // product is the only field that may be absent or null, and it then stays null.
                4 -> product = productAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give -1 and are skipped together with their values, so
                    // {"id":"7","volume_name":"1 l","price":12.5,"measuring":"l","extra":1} still
                    // decodes, with product null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after the whole object is read, so a missing key fails
        // here with missingProperty, while an explicit null fails earlier with unexpectedNull.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "volume_name", reader)
        if (price == null) throw Util.missingProperty("price", "price", reader)
        if (measuring == null) throw Util.missingProperty("measuring", "measuring", reader)

        return ProductVolume(
            id = id,
            name = name,
            price = price,
            measuring = measuring,
            product = product
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductVolume?) {
        // A null value is rejected, so callers that must write null need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("volume_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("measuring")
        stringAdapter.toJson(writer, value.measuring)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductVolume)"
    }
}
