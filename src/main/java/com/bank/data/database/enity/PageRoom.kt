/*
 * Converts a stored page and its nested info entries into the domain Page model.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Page

data class PageRoom(
    val order: Int?,
    val icon: String?,
    val info: List<InfoRoom>?
) : DomainMapper<Page>{
    override fun mapToDomainModel(): Page {
        // A null info list stays null rather than becoming empty.
        return Page(
            order,
            icon,
            info?.map { it.mapToDomainModel() }
        )
    }
}
