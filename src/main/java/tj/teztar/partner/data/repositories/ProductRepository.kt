/*
 * Loads product data for a point through OrderApi, and each method returns its request as a cold
 * flow. Each method follows the same pattern: it emits loading, calls the API, then emits success
 * with the payload, an error that ResourceFactory builds from the status code and bodies, or an
 * exception resource when anything throws. Nothing runs until the flow is collected, and each new
 * collection sends the request again.
 */
package tj.teztar.partner.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import resource.Resource
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.models.ProductCategory
import tj.teztar.partner.data.models.network.Status
import util.loading

class ProductRepository @Inject constructor(
        private val api: OrderApi,
        private val resources: ResourceFactory
) {
    /**
     * Details of one product for a given point; both ids go to the API unchanged.
     */
    fun productInfo(productId: String, pointId: String) = flow {
        try {
            emit(loading<Product>())
            val response = api.productInfo(productId, pointId)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(resources.error<Product>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(resources.exception(e))
        }
    }

    /**
     * Products of a point; a null category or search is left out of the request.
     */
    fun productsAll(pointId: String, category: String?, search: String?) = flow {
        try {
            emit(loading<List<Product>>())
            // The arguments 1 and 15 are fixed, so callers cannot change them.
            val response = api.productsAll(pointId, category, 1, 15, search)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(resources.error<List<Product>>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(resources.exception(e))
        }
    }

    /**
     * Categories for one point, emitted in the same loading-then-result order as the other
     * methods.
     */
    fun productsCategories(pointId: String) = flow {
        try {
            emit(loading<List<ProductCategory>>())
            val response = api.productsCategories(pointId)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(resources.error<List<ProductCategory>>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(resources.exception(e))
        }
    }
}
