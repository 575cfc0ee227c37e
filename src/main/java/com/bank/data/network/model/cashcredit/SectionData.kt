/*
 * Holds one section's id, order, type, title, description and value, all nullable, and maps them
 * to a domain Section.
 */
package com.bank.data.network.model.cashcredit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.cashcredit.Section

data class SectionData(
    val id: String?,
    val order: Int?,
    val type: String?,
    val title: String?,
    val description: String?,
    val value: String?
): DomainMapper<Section> {

    override fun mapToDomainModel(): Section {
        // Arguments are positional, so their order must match Section's constructor parameters.
        return Section(
            id,
            order,
            type,
            title,
            description,
            value
        )
    }
}
