/*
 * Converts nullable token fields into a Token, defaulting a null flag to false and a null
 * reference to empty.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.Token

data class TokenRoom(
    val isTokenizable: Boolean?,
    val tokenRef: String?
) : DomainMapper<Token> {
    override fun mapToDomainModel(): Token {
        return Token(
            isTokenizible = isTokenizable ?: false,
            tokenRef = tokenRef ?: ""
        )
    }
}
