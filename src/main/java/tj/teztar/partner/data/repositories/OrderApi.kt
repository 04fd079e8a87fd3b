/*
 * Declares the partner HTTP endpoints for Retrofit. Every call suspends and returns a Response, so
 * a non-2xx status arrives as a Response rather than an exception, while network failures still
 * throw. ResourceFactory.request takes calls of exactly this shape.
 */
package tj.teztar.partner.data.repositories

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tj.teztar.partner.data.models.network.LoginBody
import tj.teztar.partner.data.models.network.LoginResponse
import tj.teztar.partner.data.models.network.OrderChangeStatusBody
import tj.teztar.partner.data.models.network.OrderNewBody
import tj.teztar.partner.data.models.network.OrdersAllResponse
import tj.teztar.partner.data.models.network.OrdersInfoResponse
import tj.teztar.partner.data.models.network.OrdersManualResponse
import tj.teztar.partner.data.models.network.PointsAllResponse
import tj.teztar.partner.data.models.network.ProductInfoResponse
import tj.teztar.partner.data.models.network.ProductsAllResponse
import tj.teztar.partner.data.models.network.ProductsCategoriesResponse

/**
 * The partner API. Every call but login carries the session token (see di.NetworkModule).
 */
interface OrderApi {
    @POST("auth/login")
    suspend fun login(@Body body: LoginBody): Response<LoginResponse>

    /**
     * Retrofit repeats statuses once per list element, for example statuses=A&statuses=B.
     */
    @GET("orders/all")
    suspend fun ordersAll(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("statuses") statuses: List<String>,
    ): Response<OrdersAllResponse>

    /**
     * Retrofit URL-encodes id into the path segment.
     */
    @GET("orders/info/{id}")
    suspend fun ordersInfo(@Path("id") id: String): Response<OrdersInfoResponse>

    @GET("orders/manual")
    suspend fun ordersAllManuallyCreated(): Response<OrdersManualResponse>

    /**
     * Response<Unit> discards any success body, so only the status and the error body matter.
     */
    @POST("orders/new")
    suspend fun orderNew(@Body body: OrderNewBody): Response<Unit>

    /**
     * The body is untyped here, so callers must check its shape themselves.
     */
    @GET("orders/statuses")
    suspend fun orderStatuses(): Response<Any>

    @POST("orders/change-status")
    suspend fun orderChangeStatus(@Body body: OrderChangeStatusBody): Response<Unit>

    @GET("points/all")
    suspend fun pointsAll(@Query("page") page: Int, @Query("per_page") perPage: Int): Response<PointsAllResponse>

    @GET("products/categories")
    suspend fun productsCategories(@Query("point_id") pointId: String): Response<ProductsCategoriesResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null category or search is
     * omitted from the URL.
     */
    @GET("products/all")
    suspend fun productsAll(
        @Query("point_id") pointId: String,
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("search") search: String?,
    ): Response<ProductsAllResponse>

    /**
     * The product id is sent as the id query parameter, not in the path as it is in ordersInfo.
     */
    @GET("products/info")
    suspend fun productInfo(@Query("id") productId: String, @Query("point_id") pointId: String): Response<ProductInfoResponse>
}
