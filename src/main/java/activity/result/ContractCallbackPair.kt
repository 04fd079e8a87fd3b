package activity.result

import app.contract.ActivityContract

/**
 * The callback is star-projected, so its type argument is never checked against the contract.
 */
class ContractCallbackPair(
    val contract: ActivityContract, val callback: ActivityResultCallback<*>
)
