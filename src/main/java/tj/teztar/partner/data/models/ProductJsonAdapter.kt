/*
 * Reads and writes Product JSON with Moshi's streaming API. id and name are required and go
 * through a shared non-null String adapter. image, volumes and additions go through nullable
 * adapters, so an absent key and an explicit null both leave them null. The list adapters are
 * looked up once per adapter instance and pass each element to the adapters Moshi holds for
 * ProductVolume and AdditionByCategory.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "volumes", "additions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Types.newParameterizedType builds the List<ProductVolume> type, so Moshi resolves a list
   * adapter that knows its element type rather than a raw List one.
   */
  private val nullableListOfProductVolumeAdapter: JsonAdapter<List<ProductVolume>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductVolume::class.java), emptySet(), "volumes")

  private val nullableListOfAdditionByCategoryAdapter: JsonAdapter<List<AdditionByCategory>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AdditionByCategory::class.java), emptySet(), "additions")

  public override fun fromJson(reader: JsonReader): Product {
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var volumes: List<ProductVolume>? = null
    var additions: List<AdditionByCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        // Unlike id and name, there is no null check here: {"image": null} gives a Product whose
        // image is null.
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> volumes = nullableListOfProductVolumeAdapter.fromJson(reader)
        4 -> additions = nullableListOfAdditionByCategoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and name can throw missingProperty, so {"id":"1","name":"Tea"} still parses, with
    // volumes and additions null.
    return Product(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image,
        volumes = volumes,
        additions = additions
    )
  }

  public override fun toJson(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("volumes")
    // Nullable fields go to the nullable adapters, so a null list does not throw here.
    nullableListOfProductVolumeAdapter.toJson(writer, value.volumes)
    writer.name("additions")
    nullableListOfAdditionByCategoryAdapter.toJson(writer, value.additions)
    writer.endObject()
  }

  /**
   * 29 is the length of GeneratedJsonAdapter(Product).
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')') }
}
