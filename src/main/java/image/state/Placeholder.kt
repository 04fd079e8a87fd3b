package image.state

import android.graphics.drawable.Drawable
import com.bumptech.glide.integration.ktx.Status
import kotlin.NoWhenBranchMatchedException

/**
 * Holds the request status and the placeholder drawable; the status with ordinal 2 is rejected.
 */
public data class Placeholder(
  val status: Status,
  val placeholder: Drawable?
) : ImageState() {
  /**
   * Constructing with the status of ordinal 2 throws IllegalArgumentException; ordinals 0, 1 and 3
   * pass.
   */
  init {
    when (status.ordinal) {
      0, 1, 3 -> {
        // No op.
      }
      2 -> require(false)
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
