/*
 * Converts Order to and from JSON, where status is the one field this adapter treats as having a
 * constructor default. fromJson records in mask0 whether the status key appeared. If it did, Order
 * is built directly; if not, a reflective call to Kotlin's defaults constructor lets Order supply
 * its own status value. The constructor found by that lookup is cached in constructorRef and
 * reused by later calls.
 */
package tj.teztar.partner.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {
  /**
   * Volatile so that a constructor cached by one thread is seen by the others; two threads may
   * both do the lookup, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<Order>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "status",
      "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "amount")

  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): Order {
    var id: String? = null
    var amount: Float? = null
    var status: String? = null
    var createdAt: String? = null
    // Every bit starts set; bit 2, which stands for status as the third constructor parameter, is
    // cleared when the status key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        2 -> {
          status = statusAdapter.fromJson(reader)
          // Cleared even when the value is a JSON null, so an explicit null overrides the default
          // while a missing key keeps it.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"id":"a","amount":2.5,"created_at":"t"} leaves mask0 at -1 and takes the
    // reflective branch; adding "status":null makes mask0 equal 0xfffffffb and takes this branch
    // with status null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Order(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          status = status,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Order> = this.constructorRef ?:
          Order::class.java.getDeclaredConstructor(String::class.java, Float::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to use that parameter's default, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          status,
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Order").append(')') }
}
