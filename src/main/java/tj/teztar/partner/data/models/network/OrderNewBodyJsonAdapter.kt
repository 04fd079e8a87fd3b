/*
 * Converts OrderNewBody to and from a JSON object with keys comment, location, payment_option,
 * products and client. fromJson reads the keys in any order and passes each value to a delegate
 * adapter resolved from Moshi at construction. It builds the body only after the object closes.
 * toJson writes all five keys in a fixed order. Every property is required and non-null.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tj.teztar.partner.data.models.Location
import tj.teztar.partner.data.models.OrderClient
import tj.teztar.partner.data.models.OrderNewProduct

public class OrderNewBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderNewBody>() {
  /**
   * The indices run from 0 for comment to 4 for client, and they must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "location",
      "payment_option", "products", "client")

  /**
   * comment and payment_option share this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  /**
   * Types.newParameterizedType lets Moshi resolve an adapter for List<OrderNewProduct> instead of
   * a raw List.
   */
  private val productsAdapter: JsonAdapter<List<OrderNewProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderNewProduct::class.java),
      emptySet(), "products")

  private val clientAdapter: JsonAdapter<OrderClient> = moshi.adapter(OrderClient::class.java,
      emptySet(), "client")

  public override fun fromJson(reader: JsonReader): OrderNewBody {
    var comment: String? = null
    var location: Location? = null
    var paymentOption: String? = null
    var products: List<OrderNewProduct>? = null
    var client: OrderClient? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a known key, selectName consumes it and returns its index. For any other key it
      // returns -1 and leaves the name unread. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, before the object ends.
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment",
              reader)
        }
        1 -> {
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
        }
        2 -> {
          paymentOption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentOption", "payment_option", reader)
        }
        3 -> {
          products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        }
        4 -> {
          client = clientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue then discards the unknown key's value, whether it is a scalar, an array or
          // an object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fail here, and the error names both the Kotlin property and the JSON key, for
    // example paymentOption and payment_option.
    return OrderNewBody(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        paymentOption = paymentOption ?: throw Util.missingProperty("paymentOption", "payment_option", reader),
        products = products ?: throw Util.missingProperty("products", "products", reader),
        client = client ?: throw Util.missingProperty("client", "client", reader)
    )
  }

  /**
   * Null input throws, so callers that need null output must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: OrderNewBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("payment_option")
    stringAdapter.toJson(writer, value_.paymentOption)
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("client")
    clientAdapter.toJson(writer, value_.client)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OrderNewBody)"
}
