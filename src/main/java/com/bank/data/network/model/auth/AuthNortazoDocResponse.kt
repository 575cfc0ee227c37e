/*
 * Turns a document step from the network into AuthNortazoDocDomain, passing most fields through as
 * they arrive.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.AuthNortazoDocDomain

data class AuthNortazoDocResponse(
    val id: String?,
    val order: Int?,
    val icon: String?,
    val title: String?,
    val description: String?,
    val next_step: String?,
    val callBackUrl: String?
) : DomainMapper<AuthNortazoDocDomain> {
    /**
     * Only callBackUrl gets a default: a missing value becomes an empty string, while other nulls
     * reach the domain model.
     */
    override fun mapToDomainModel(): AuthNortazoDocDomain =
        AuthNortazoDocDomain(id,order,icon,title,description,next_step,callBackUrl.orEmpty())
}
