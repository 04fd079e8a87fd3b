package tj.teztar.partner.data.models

import c1.e_2
import k4.A_2
import k4.k_2
import k4.n_2
import k4.q_2
import k4.v_2

class AdditionByCategoryJsonAdapter(moshi: v_2) : k_2<AdditionByCategory>() {
    /**
     * The option order fixes the indices matched in the when branches below.
     */
    val options: e_2 = e_2.k("category", "additions", "is_multiple")

    val categoryAdapter: k_2<String> = moshi.a(String::class.java,
        emptySet(), "category")

    val additionsAdapter: k_2<List<AdditionWrapper>> = moshi.a(A_2.f(List::class.java,
        AdditionWrapper::class.java), emptySet(), "additions")

    /**
     * A primitive boolean adapter, so a JSON null is rejected below rather than defaulted.
     */
    val isMultipleAdapter: k_2<Boolean> = moshi.a(Boolean::class.javaPrimitiveType, emptySet(),
        "isMultiple")

    /**
     * Capacity 40 is the exact length of "GeneratedJsonAdapter(AdditionByCategory)".
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AdditionByCategory").append(')') }

    override fun a(reader: n_2): AdditionByCategory {
        var category: String? = null
        var additions: List<AdditionWrapper>? = null
        var isMultiple: Boolean? = null
        reader.b()
        while (reader.l()) {
            // -1 means a name that is not in options.
            when (reader.y(options)) {
                // An explicit null throws at once, naming both the Kotlin property and the JSON
                // key.
                0 -> category = categoryAdapter.a(reader) ?: throw l4.e_2.l("category",
                    "category", reader)
                1 -> additions = additionsAdapter.a(reader) ?: throw l4.e_2.l("additions",
                    "additions", reader)
                2 -> isMultiple = isMultipleAdapter.a(reader) ?: throw l4.e_2.l("isMultiple",
                    "is_multiple", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.z()
                    reader.B()
                }
            }
        }
        reader.i()
        // Absent keys are caught only here, after the whole object has been read.
        return AdditionByCategory(
            category = category ?: throw l4.e_2.g("category", "category", reader),
            additions = additions ?: throw l4.e_2.g("additions", "additions", reader),
            isMultiple = isMultiple ?: throw l4.e_2.g("isMultiple", "is_multiple", reader)
        )
    }

    override fun c(writer: q_2, value_: AdditionByCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("category")
        categoryAdapter.c(writer, value_.category)
        writer.j("additions")
        additionsAdapter.c(writer, value_.additions)
        // Written under the JSON key, not under the Kotlin name isMultiple.
        writer.j("is_multiple")
        isMultipleAdapter.c(writer, value_.isMultiple)
        writer.f()
    }
}
