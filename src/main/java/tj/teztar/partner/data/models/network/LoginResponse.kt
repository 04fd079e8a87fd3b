package tj.teztar.partner.data.models.network

import com.squareup.moshi.JsonClass
import tj.teztar.partner.data.models.Token

/**
 * Login
 */

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val payload: Token
)
