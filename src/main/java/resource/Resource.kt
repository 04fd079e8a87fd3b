package resource

import tj.teztar.partner.data.models.network.Status

/**
 * One result of a repository call: its status, and the data or the message to show.
 */
data class Resource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?,
    @JvmField val exception: Exception?,
)
