package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass

/**
 * Login
 */

@JsonClass(generateAdapter = true)
data class LoginBody(
    val phone: String,
    val password: String
)
