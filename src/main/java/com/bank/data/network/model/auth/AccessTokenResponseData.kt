/*
 * Turns the raw token fields into a pair with challengeToken first and selfToken second.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper

data class AccessTokenResponseData(
    val challengeToken: String? = null,
    val selfToken: String? = null
) : DomainMapper<Pair<String, String>> {

    override fun mapToDomainModel(): Pair<String, String> {
        // Null tokens become empty strings.
        return challengeToken.orEmpty() to selfToken.orEmpty()
    }
}
