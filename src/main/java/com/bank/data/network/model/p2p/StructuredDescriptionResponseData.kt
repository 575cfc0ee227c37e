/*
 * Carries a structured description reply and maps it to a plain string, empty when description is
 * null.
 */
package com.bank.data.network.model.p2p

import com.bank.data.common.DomainMapper

data class StructuredDescriptionResponseData(
    val description: String?
) : DomainMapper<String> {
    override fun mapToDomainModel(): String {
        return description.orEmpty()
    }
}
