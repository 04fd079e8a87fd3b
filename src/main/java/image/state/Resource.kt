package image.state

import com.bumptech.glide.integration.ktx.Status
import com.bumptech.glide.load.DataSource
import kotlin.NoWhenBranchMatchedException

/**
 * Holds the request status, the resource, whether it is the first resource and its data source;
 * the status with ordinal 0 is rejected.
 */
public data class Resource(
  val status: Status,
  @Suppress("KDocUnresolvedReference") val resource: Any?,
  val isFirstResource: Boolean,
  val dataSource: DataSource
) : ImageState() {
  /**
   * Ordinal 0 fails require and throws IllegalArgumentException, so a Resource never holds that
   * status; ordinals 1 to 3 are accepted.
   */
  init {
    when (status.ordinal) {
      0 -> require(false)
      1, 2, 3 -> {
        // No op.
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
