/*
 * Converts an additional-info entry from the network into its domain model.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.AddItionalInfoDomain

data class AddItionalInfoData(
    val description: String = "",
    val hint: String?,
    val title: String = "",
    val url: String?
) : DomainMapper<AddItionalInfoDomain> {
    override fun mapToDomainModel(): AddItionalInfoDomain {
        // Only hint is turned into an empty string when null; url stays nullable, and description
        // and title already default to empty.
        return AddItionalInfoDomain(
            description = description, hint = hint.orEmpty(), title = title, url = url
        )
    }
}
