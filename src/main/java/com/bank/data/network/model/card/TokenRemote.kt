/*
 * Maps a token response with nullable fields either to the domain Token or to the TokenRoom
 * database row.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.TokenRoom
import com.bank.domain.model.card.Token

data class TokenRemote(
    private val isTokenizable: Boolean?,
    private val tokenRef: String?
): RoomMapper<TokenRoom>, DomainMapper<Token> {
    /**
     * Missing values get defaults here: no flag means not tokenizable, and no reference becomes an
     * empty string.
     */
    override fun mapToDomainModel(): Token {
        return Token(
            isTokenizable ?: false,
            tokenRef ?: ""
        )
    }

    /**
     * Nulls pass through unchanged, unlike in the domain mapping.
     */
    override fun mapToRoomModel(): TokenRoom {
        return TokenRoom(
            isTokenizable, tokenRef
        )
    }
}
