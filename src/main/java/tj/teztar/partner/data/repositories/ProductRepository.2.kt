package tj.teztar.partner.data.repositories

import app.api.ApiService
import app.util.ApiResponseHandler
import kotlinx.coroutines.flow.flow
import tj.teztar.partner.R

internal class ProductRepository(
    private val api: ApiService,
    private val storage: ApiResponseHandler,
) {
    /**
     * Unlike OrderRepository, this does not pass the response to storage. A null category is
     * forwarded unchanged.
     */
    fun productsAll(pointId: String, category: String?) = flow {
        api.v5_productsAll(pointId, category).also { response ->
            response.onSuccess {
                emit(Response.Completed(it.map(ProductsAll::toModel)))
            }.onCode(418) {
                emit(Response.Failed(Error(message = it.message.toString())))
            }.onFailure {
                emit(Response.Failed(Error(resId = R.string.errror_entt)))
            }
        }
    }

    /**
     * There is no 418 branch here, so every failure shows the generic message.
     */
    fun productInfo(productId: String?, pointId: String?) = flow {
        api.v5_productInfo(productId, pointId)
            .onSuccess {
                emit(Response.Completed(it.toModel()))
            }.onFailure {
                emit(Response.Failed(Error(resId = R.string.errror_entt)))
            }
    }

    fun productsCategories(pointId: String) = flow {
        api.v5_productsCategories(pointId).also { response ->
            response
                .onSuccess {
                    emit(Response.Completed(it))
                }.onCode(418) {
                    emit(Response.Failed(Error(message = it.message.toString())))
                }.onFailure {
                    emit(Response.Failed(Error(resId = R.string.errror_entt)))
                }
        }
    }

}
