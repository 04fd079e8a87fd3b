package app.keys

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.name.FqName

/** Key whose equality and hash rest on [fqName] alone; [lambda] is carried along. */
class FqNameKey(val fqName: FqName, function: Function0<*>) {
    val lambda: Lambda<*> = function as Lambda<*>

    override fun hashCode() = fqName.hashCode()

    /**
     * Only fqName decides equality, so keys with different lambdas but one name are equal.
     */
    override fun equals(other: Any?) =
        this === other || other is FqNameKey && fqName == other.fqName
}
