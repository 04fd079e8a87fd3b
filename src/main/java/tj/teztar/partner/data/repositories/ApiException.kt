/*
 * Wraps an ApiError so that its error value becomes the exception message.
 */
package tj.teztar.partner.data.repositories

import tj.teztar.partner.data.models.network.ApiError

class ApiException(val error: ApiError) : Exception(error.error.toString())
