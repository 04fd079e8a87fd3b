package tj.teztar.partner.data.models

import c1.e_2
import k4.k_2
import k4.n_2
import k4.q_2
import k4.v_2

class AdditionJsonAdapter(moshi: v_2) : k_2<Addition>() {
    /**
     * Only name is matched, so every other key is skipped.
     */
    val options: e_2 = e_2.k("name")

    val nameAdapter: k_2<String> = moshi.a(String::class.java,
        emptySet(), "name")

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(Addition)".
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Addition").append(')') }

    override fun a(reader: n_2): Addition {
        var name: String? = null
        reader.b()
        while (reader.l()) {
            when (reader.y(options)) {
                0 -> name = nameAdapter.a(reader) ?: throw l4.e_2.l("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.B()
                }
            }
        }
        reader.i()
        // Reaching here without a name key throws instead of giving a blank name.
        return Addition(
            name = name ?: throw l4.e_2.g("name", "name", reader)
        )
    }

    override fun c(writer: q_2, value_: Addition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("name")
        nameAdapter.c(writer, value_.name)
        writer.f()
    }
}
