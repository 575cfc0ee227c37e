/*
 * Converts an address-registration street type entry from the network into its domain model.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.AddRegStreetTypeDomain

data class AddRegStreetType(
    val code: String,
    val id: Int,
    val name: String
): DomainMapper<AddRegStreetTypeDomain> {
    override fun mapToDomainModel(): AddRegStreetTypeDomain {
        // The name field is passed on as streetTypeName, while code and id pass through as is.
        return AddRegStreetTypeDomain(
            code = code, id = id, streetTypeName = name
        )
    }
}
