package tj.teztar.partner.data.repositories

import kotlinx.coroutines.flow.flow
import resource.Resource
import tj.teztar.partner.data.models.Product
import tj.teztar.partner.data.models.network.Status
import util.loading

class ProductRepository(
        private val api: OrderApi,
        private val storage: ResourceFactory
) {
    /**
     * A 2xx response with no body makes !! throw, and the catch turns that into an exception
     * resource rather than an error.
     */
    fun productInfo(token: String, productId: String) = flow {
        try {
            emit(loading<Product>())
            val response = api.productInfo(token, productId)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(storage.error<Product>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(storage.exception(e))
        }
    }

    /**
     * Unlike the other calls here, this one passes no token.
     */
    fun productsAll(category: String, search: String) = flow {
        try {
            emit(loading<List<Product>>())
            // 1 and 15 are fixed; only this single request is made per collect.
            val response = api.productsAll(category, 1, 15, search)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(storage.error<List<Product>>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(storage.exception(e))
        }
    }

    /**
     * Emits loading, then one categories result; failures never escape the flow.
     */
    fun productsCategories(token: String) = flow {
        try {
            emit(loading<List<Category>>())
            val response = api.productsCategories(token)
            if (response.raw().isSuccessful) {
                val data = response.body()!!.payload
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(storage.error<List<Category>>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(storage.exception(e))
        }
    }
}
