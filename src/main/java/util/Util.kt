/*
 * Builds a LOADING Resource whose other three fields are null. Also resolves a Context to its
 * Activity, throwing IllegalStateException when the wrapper chain ends without one.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import resource.Resource
import tj.teztar.partner.data.models.network.Status

fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null, null)

/**
 * The activity behind a context, unwrapping context wrappers.
 */
fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("No activity for $this")
}
