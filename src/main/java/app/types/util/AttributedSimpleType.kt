/*
 * Wraps a SimpleType and delegates to it, while carrying a fixed TypeAttributes value that
 * survives rewrapping.
 */
package app.types.util

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedSimpleType(
    type: SimpleType,
    val attributes: TypeAttributes
) : DelegatingSimpleTypeImpl(type) {
    override fun L0(): TypeAttributes = attributes
    /**
     * Rewrapping keeps the same attributes around the new delegate.
     */
    override fun X0(delegate: SimpleType): DelegatingSimpleType = AttributedSimpleType(delegate, attributes)
}
