package tj.teztar.partner.data.models

import c1.e_2
import k4.k_2
import k4.n_2
import k4.q_2
import k4.v_2

class AdditionByProductJsonAdapter(moshi: v_2) : k_2<AdditionByProduct>() {
    /**
     * Index 0 is addition and 1 is price, matching the when branches.
     */
    val options: e_2 = e_2.k(
        "addition", "price")
    val additionAdapter: k_2<Addition> = moshi.a(Addition::class.java, emptySet(),
        "addition"
    )
    /**
     * A primitive double adapter, so a missing price throws instead of defaulting to zero.
     */
    val priceAdapter: k_2<Double> = moshi.a(Double::class.javaPrimitiveType, emptySet(), "price"
    )

    /**
     * Capacity 39 is the exact length of "GeneratedJsonAdapter(AdditionByProduct)".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AdditionByProduct").append(')') }

    override fun a(reader: n_2): AdditionByProduct {
        var addition: Addition? = null
        var price: Double? = null
        reader.b()
        while (reader.l()) {
            when (reader.y(options)) {
                0 -> addition = additionAdapter.a(reader) ?: throw l4.e_2.l("addition", "addition",
                    reader
                )
                // A null price fails here; a missing price fails at construction.
                1 -> price = priceAdapter.a(reader) ?: throw l4.e_2.l("price", "price", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.B()
                }
            }
        }
        reader.i()
        return AdditionByProduct(
            addition = addition ?: throw l4.e_2.g("addition", "addition", reader),
            price = price ?: throw l4.e_2.g("price", "price", reader)
        )
    }

    override fun c(writer: q_2, value_: AdditionByProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("addition")
        additionAdapter.c(writer, value_.addition)
        writer.j("price")
        priceAdapter.c(writer, value_.price)
        // Keys are always written in a fixed order: addition, then price.
        writer.f()
    }
}
