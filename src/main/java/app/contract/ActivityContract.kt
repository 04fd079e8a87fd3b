/*
 * Declares how an activity launch is built from an input and how the returned intent and result
 * code become output.
 */
package app.contract

import android.content.Context
import android.content.Intent
import app.result.SynchronousResult

abstract class ActivityContract() {
    abstract fun createIntent(context: Context, input: Any): Intent
    abstract fun parseResult(intent: Intent, resultCode: Int): Any?
    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult? {
        return null
    }
}
