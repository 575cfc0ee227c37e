/*
 * Converts an address-registration state entry from the network into its domain model.
 */
package com.bank.data.network.model.auth

import com.bank.data.common.DomainMapper
import com.bank.domain.model.auth.AddRegStateDomain

data class AddRegState(
    val code: String,
    val id: Int,
    val name: String
): DomainMapper<AddRegStateDomain> {
    override fun mapToDomainModel(): AddRegStateDomain {
        // The name field is passed on as stateName, while code and id pass through as is.
        return AddRegStateDomain(
            code = code, id = id, stateName = name
        )
    }
}
