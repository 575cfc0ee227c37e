/*
 * Copies token fields from a Graph API refresh response into the shared result object; a response
 * without a JSON body leaves that object unchanged.
 */
package com.bank

import com.facebook.GraphRequest
import org.json.JSONObject

class RefreshTokenResponseHandler(
    val refreshResult: TokenRefreshManager.TokenRefreshResult
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphApiResponse) {
        val data: JSONObject? = response.jsonObject
        if (data != null) {
            refreshResult.apply {
                accessToken = data.optString("access_token")
                expiresAt = data.optInt("expires_at")
                expiresIn = data.optInt("expires_in")
                dataAccessExpirationTime =
                    data.optLong("data_access_expiration_time")
                // The null fallback keeps a missing graph_domain as null, whereas missing numeric
                // keys become 0.
                graphDomain = data.optString("graph_domain", null)
            }
        }
    }
}
