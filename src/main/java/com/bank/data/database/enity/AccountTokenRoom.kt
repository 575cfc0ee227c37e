/*
 * Holds nullable token fields and maps them to a domain Token through DomainMapper.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.account.Token

data class AccountTokenRoom(
    val isTokenizible : Boolean?,
    val panRefId : String?,
    val tokenRef : String?
) : DomainMapper<Token> {
    /**
     * A null flag becomes false and null strings become empty.
     */
    override fun mapToDomainModel() = Token(
        isTokenizible?: false,
        panRefId ?: "",
        tokenRef ?: ""
    )

}
