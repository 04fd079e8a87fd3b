package activity.result

import app.contract.ActivityContract

/**
 * Both members are star-projected, so their type arguments are never checked against each other.
 */
class ContractCallbackPair(
    val contract: ActivityContract<*, *>, val callback: ActivityResultCallback<*>
)
