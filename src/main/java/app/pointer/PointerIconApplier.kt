/*
 * Sets a view's pointer icon: a SystemPointerIcon uses the system icon of its type, and any other
 * PointerIconType gets the default system icon.
 */
package app.pointer

import android.view.PointerIcon
import android.view.View
import pointer.PointerIconType
import pointer.SystemPointerIcon

object PointerIconApplier {

    fun applyPointerIcon(view: View, pointerType: PointerIconType) {

        val pointerIcon: PointerIcon = if (pointerType is SystemPointerIcon) {
            PointerIcon.getSystemIcon(view.context, pointerType.type)
        } else {
            PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
        }

        // Skips the assignment when the view already holds an equal icon.
        if (view.pointerIcon != pointerIcon) {
            view.pointerIcon = pointerIcon
        }
    }
}
