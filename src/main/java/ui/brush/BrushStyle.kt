/*
 * Holds a brush and an alpha for a text style, with color reported as unspecified. Equality
 * compares alpha by Float.compareTo, so NaN equals NaN and 0.0 differs from -0.0.
 */
package ui.brush

import androidx.compose.ui.text.style.a_2
import graphics.BaseBrush
import graphics.Brush
import graphics.Colors

class BrushStyle(
    @JvmField val brush: Brush,
    @JvmField val alpha: Float
) : a_2 {
    override fun a(): Float {
        return alpha
    }

    override fun b(): Long {
        return Colors.UNSPECIFIED
    }

    override fun d(): BaseBrush = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        return brush == other.brush && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        // Standard 31-multiplier mix over the same two fields that equals compares.
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
