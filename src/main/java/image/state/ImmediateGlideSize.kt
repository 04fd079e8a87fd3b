package image.state

/**
 * Wraps a size that is available right away.
 */
public data class ImmediateGlideSize(val size: Size) : com.bumptech.glide.d_2()
