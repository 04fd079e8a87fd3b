/*
 * Wraps API calls into Resource flows and turns every failure into an ERROR resource. request runs
 * a call and emits loading first. A 2xx response is mapped through payload, a non-2xx one goes
 * through error and errorFromBody, and any thrown exception goes through exception and
 * handleError. Both failure paths end in parseApiError, which reads the body as ApiError, and then
 * in errorResource, which picks the message from the exception type.
 */
package tj.teztar.partner.data.repositories

import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import resource.Resource
import retrofit2.HttpException
import retrofit2.Response
import tj.teztar.partner.data.models.network.ApiError
import tj.teztar.partner.data.models.network.Status
import util.loading

/**
 * Turns a failed call into an ERROR resource with the message for the user.
 */
@Singleton
class ResourceFactory @Inject constructor(private val moshi: Moshi) {

    /**
     * Cold flow: each collect sends the request and emits loading, then one success, error or
     * exception resource; data is what payload takes from the body.
     */
    fun <B, T> request(call: suspend () -> Response<B>, payload: (B) -> T): Flow<Resource<T>> = flow {
        try {
            emit(loading())
            val response = call()
            // isSuccessful is OkHttp's 200 to 299 check, so a 304 or a 404 takes the error branch.
            if (response.raw().isSuccessful) {
                // A success with no body throws at body()!!, and the catch below turns that into
                // an UnknownException resource.
                emit(Resource(Status.SUCCESS, payload(response.body()!!), null, null))
            } else {
                // For a non-2xx Retrofit response body() is null, so the error text comes from
                // errorBody.
                emit(error(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e: Exception) {
            emit(exception(e))
        }
    }

    fun <T> error(code: Int, body: ResponseBody?, value: Any?): Resource<T> = errorFromBody(code, body, value)

    fun <T> exception(e: Exception): Resource<T> = handleError(e)

    fun <T> errorFromBody(code: Int, body: ResponseBody?, value: Any?): Resource<T> {
        if (body != null) {
            // string() reads the body to the end and closes it, so the body can be consumed only
            // once.
            return errorResource(parseApiError(code, body.string()))
        }
        // With no body, value is written to JSON and parsed as an ApiError, the same as a body
        // string.
        return errorResource(parseApiError(code, moshi.adapter(Any::class.java).toJson(value)))
    }

    fun <T> handleError(e: Exception): Resource<T> {
        // Any IOException, such as a refused connection, maps to ConnectionTimeoutException, not
        // only a timeout.
        val error: Exception = when (e) {
            is HttpException -> {
                // Parsed like a non-2xx response. A missing response or error body gives a null
                // text, which parseApiError turns into UnknownException.
                val response = e.response()
                val text = response?.errorBody()?.string()
                parseApiError(e.code(), text)
            }
            is IOException -> ConnectionTimeoutException()
            else -> {
                // Only this branch logs the stack trace.
                e.printStackTrace()
                UnknownException("Что то пошло не так...")
            }
        }
        return errorResource(error)
    }

    fun parseApiError(code: Int, body: String?): Exception {
        return try {
            // A null body throws here; the catch below turns it into UnknownException. Trailing
            // content after the ApiError object is rejected.
            val error = moshi.adapter(ApiError::class.java).fromJson(body!!)!!
            // A 403 becomes SessionException whatever the body says, but the body must still
            // parse. A 403 with an unreadable body ends up as UnknownException.
            if (code == 403) SessionException() else ApiException(error)
        } catch (ex: Exception) {
            UnknownException("Что то пошло не так...")
        }
    }

    companion object {
        @JvmStatic
        fun <T> errorResource(e: Exception): Resource<T> {
            // Exception types not listed get a null message but are still kept on the Resource.
            val errorMsg = when (e) {
                is ApiException -> e.error.error.toString()
                is ConnectionTimeoutException -> "Нет подключения к интернету"
                is UnknownException -> "Что то пошло не так..."
                is SessionException -> e.message.toString()
                else -> null
            }
            // The arguments are status, data, message and exception, in the same order as the
            // success emit above.
            return Resource(Status.ERROR, null, errorMsg, e)
        }
    }
}
