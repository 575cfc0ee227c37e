/*
 * Request body for a social login. The token goes into either the "access-token" field or
 * access_token, and provider names the login service.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * raw post: {"access-token":"<token>","provider":"facebook"}
 * raw post: {"access_token":"<token>","provider":"google"}
 */
@StabilityInferred(parameters = 0)
data class SocialLogin(
    @SerializedName("access-token")
    var loginAccessToken: String? = null,
    var access_token: String? = null,
    var provider: String = ""
) {
    /**
     * Exactly one token field receives the token and the other stays null. The two-argument
     * constructor below always picks access_token.
     */
    constructor(token: String, social: String, isLoginAccessToken: Boolean)
            : this(
        if (isLoginAccessToken) token else null,
        if (isLoginAccessToken) null else token,
        social)

    constructor(token: String, social: String) : this(null, token, social)
}
