/*
 * Logs in through OrderApi as a cold flow that emits loading, then success with the token payload,
 * an error resource or an exception resource. A successful login also stores the token in
 * preferences.
 */
package tj.teztar.partner.data.repositories

import kotlinx.coroutines.flow.flow
import resource.Resource
import tj.teztar.partner.data.models.Token
import tj.teztar.partner.data.models.network.LoginBody
import tj.teztar.partner.data.models.network.Status
import storage.PreferencesHolder
import util.loading
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val api: OrderApi,
    private val prefs: PreferencesHolder,
    private val resources: ResourceFactory
) {
    fun login(body: LoginBody) = flow {
        try {
            emit(loading<Token>())
            val response = api.login(body)
            if (response.raw().isSuccessful) {
                // If a successful response has no body, !! throws, and the catch below turns that
                // into an exception resource.
                val data = response.body()!!.payload
                // The token is saved under the key "token" before SUCCESS is emitted.
                prefs.editor.putString("token", data.token).apply()
                emit(Resource(Status.SUCCESS, data, null, null))
            } else {
                emit(resources.error<Token>(response.raw().code, response.errorBody(), response.body()))
            }
        } catch (e : Exception) {
            emit(resources.exception(e))
        }
    }
}
