/*
 * Fetches the list of points as a cold flow: loading first, then success with the payload, an
 * error resource for a non-2xx response, or an exception resource if the call throws.
 */
package tj.teztar.partner.data.repositories

import kotlinx.coroutines.flow.flow
import resource.Resource
import tj.teztar.partner.data.models.network.Status
import tj.teztar.partner.data.models.Point
import util.loading
import javax.inject.Inject

class PointRepository @Inject constructor(
    private val api: OrderApi,
    private val resources: ResourceFactory
) {
    fun pointsAll() = flow {
        try {
            emit(loading<List<Point>>())
            // The arguments 1 and 99 are fixed, so every call sends the same request.
            val response = api.pointsAll(1, 99)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(resources.error<List<Point>>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(resources.exception(e))
        }
    }
}
