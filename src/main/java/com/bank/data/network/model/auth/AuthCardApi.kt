/*
 * Turns a card record from the network, where any field may be null, into the domain AuthCard,
 * with each missing field replaced by an empty string.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.AuthCard

data class AuthCardApi(
    val id: String?,
    val image: String?,
    val maskedNumber: String?,
    val name: String?,
    val background: String?,
    val backgroundImageSmall: String?
) : DomainMapper<AuthCard> {

    override fun mapToDomainModel(): AuthCard {
        // Arguments are positional, so name goes second and image fourth here; reordering them
        // would put values into the wrong AuthCard fields.
        return AuthCard(
            id.orEmpty(),
            name.orEmpty(),
            maskedNumber.orEmpty(),
            image.orEmpty(),
            background.orEmpty(),
            backgroundImageSmall.orEmpty()
        )
    }

}
