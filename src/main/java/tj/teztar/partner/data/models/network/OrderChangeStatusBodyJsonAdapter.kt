/*
 * Reads and writes OrderChangeStatusBody, whose declineReason goes under decline_reason and
 * defaults to null. fromJson tracks in a bitmask whether decline_reason was present. If it was,
 * the normal constructor is called; otherwise a reflective constructor that takes the mask lets
 * Kotlin apply the default. That constructor is looked up once and cached in constructorRef for
 * later reads.
 */
package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderChangeStatusBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderChangeStatusBody>() {
    private val options = JsonReader.Options.of("id", "status", "decline_reason")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")
    /**
     * This adapter is nullable, unlike stringAdapter, because decline_reason may be null both when
     * read and when written.
     */
    private val declineReasonAdapter = moshi.adapter<String?>(String::class.java, setOf(), "declineReason")

    @Volatile
    private var constructorRef: Constructor<OrderChangeStatusBody>? = null

    override fun fromJson(reader: JsonReader): OrderChangeStatusBody {
        reader.beginObject()
        var id: String? = null
        var status: String? = null
        var declineReason: String? = null
        // Starts with every bit set, meaning every defaulted parameter still uses its default.
        var mask0 = -1

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                // A JSON null also counts as present, and it stores null just as the default
                // would.
                2 -> {
                    declineReason = declineReasonAdapter.fromJson(reader)
                    // Clear the default-value bit of the third parameter
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 (value 4) cleared is -5. This means decline_reason was present, so no
        // default is needed and the plain constructor is used.
        if (mask0 == -5) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            return OrderChangeStatusBody(
                id = id,
                status = status,
                declineReason = declineReason
            )
        } else {
            // When decline_reason is absent, mask0 stays -1. The constructor that takes the extra
            // Int mask and a marker then reads bit 2 as set and fills declineReason with its
            // default, null.
            val constructor = this.constructorRef
                ?: OrderChangeStatusBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // id and status have no defaults, so these checks run on this path as well.
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (status == null) throw Util.missingProperty("status", "status", reader)

            return constructor.newInstance(
                id,
                status,
                declineReason,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderChangeStatusBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("decline_reason")
        declineReasonAdapter.toJson(writer, value.declineReason)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderChangeStatusBody)"
    }
}
