/*
 * A value key pairing a type parameter with erasure attributes, with equality and hashing over
 * both fields.
 */
package app.types.util

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

class EraseUpperBoundKey(
    val typeParameter: TypeParameterDescriptor,
    val typeAttr: ErasureTypeAttributes
) {
    override fun equals(other: Any?): Boolean {
        if (other !is EraseUpperBoundKey) {
            return false
        }
        val that = other
        return that.typeParameter == this.typeParameter
                && that.typeAttr == this.typeAttr
    }

    override fun hashCode(): Int {
        val result = typeParameter.hashCode()
        // This equals result*32 plus typeAttr's hash and wraps on Int overflow; for example,
        // hashes 2 and 5 give 2*31+2+5 = 69. Equal keys hash equally because both methods use the
        // same two fields.
        return typeAttr.hashCode() + result * 31 + result
    }

    override fun toString(): String {
        return "DataToEraseUpperBound(" +
                "typeParameter=" +
                typeParameter +
                ", " +
                "typeAttr=" +
                typeAttr +
                ')'
    }
}
