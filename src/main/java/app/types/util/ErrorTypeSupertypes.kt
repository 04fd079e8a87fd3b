/*
 * Holds a collection of supertypes plus a reassignable default list built by
 * AppHelpers.listOfSingle from ErrorUtils.d.
 */
package app.types.util

import app.helpers.AppHelpers
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class ErrorTypeSupertypes(val allSupertypes: Collection<@JvmWildcard KotlinType>) {
    var defaultSupertypes = AppHelpers.listOfSingle(ErrorUtils.d)
}
