package uimodel

/**
 * A message for the user; onConfirm runs when the user confirms it.
 */
class OrderStatusUi(
    val message: String?,
    val onConfirm: (() -> Unit)? = null,
)
