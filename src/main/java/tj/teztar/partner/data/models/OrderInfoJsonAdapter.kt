/*
 * Reads and writes OrderInfo JSON, mapping snake_case keys to the data class properties. Nested
 * client and order_products values go to the adapters Moshi resolves for Client and
 * List<OrderProduct>. fromJson puts each known key into a local, skips unknown keys, and checks
 * required fields only once the object is closed. toJson writes all nine keys in one fixed order.
 * Required fields reject both a JSON null and a missing key, while comment, client_total_bonus and
 * decline_reason accept either and end up null.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderInfo>() {
  /**
   * Indices 0 to 8 here are the branch numbers in fromJson, so a new key must go at the same
   * position in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "created_at",
      "comment", "client_total_bonus", "client", "order_products", "status", "decline_reason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  /**
   * The boxed Float type gives an adapter that returns null for a JSON null instead of failing,
   * which the optional bonus needs.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "clientTotalBonus")

  private val clientAdapter: JsonAdapter<Client> = moshi.adapter(Client::class.java, emptySet(),
      "client")

  /**
   * Built from a parameterized type so that each element of the array is read by the OrderProduct
   * adapter.
   */
  private val productsAdapter: JsonAdapter<List<OrderProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderProduct::class.java),
      emptySet(), "products")

  public override fun fromJson(reader: JsonReader): OrderInfo {
    var id: String? = null
    var amount: Float? = null
    var createdAt: String? = null
    var comment: String? = null
    var clientTotalBonus: Float? = null
    var client: Client? = null
    var products: List<OrderProduct>? = null
    var status: String? = null
    var declinedReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        2 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "created_at", reader)
        // Optional fields take the adapter result as it comes, so a JSON null and a missing key
        // both leave null.
        3 -> comment = nullableStringAdapter.fromJson(reader)
        4 -> clientTotalBonus = nullableFloatAdapter.fromJson(reader)
        5 -> client = clientAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("client", "client", reader)
        6 -> products = productsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("products", "order_products", reader)
        7 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        8 -> declinedReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing required field is reported with both its property name and its JSON key, for
    // example createdAt and created_at.
    return OrderInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        comment = comment,
        clientTotalBonus = clientTotalBonus,
        client = client ?: throw Util.missingProperty("client", "client", reader),
        products = products ?: throw Util.missingProperty("products", "order_products", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        declinedReason = declinedReason
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrderInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    // Whether a null value keeps its key in the output depends on the writer's serializeNulls
    // setting.
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("client_total_bonus")
    nullableFloatAdapter.toJson(writer, value.clientTotalBonus)
    writer.name("client")
    clientAdapter.toJson(writer, value.client)
    writer.name("order_products")
    productsAdapter.toJson(writer, value.products)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("decline_reason")
    nullableStringAdapter.toJson(writer, value.declinedReason)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderInfo").append(')') }
}
