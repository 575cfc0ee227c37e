/*
 * Holds a nullable order and icon and copies both unchanged into the domain Info, so a null stays
 * null.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Info

data class InfoRoom(
    val order: Int?,
    val icon: String?
) : DomainMapper<Info> {
    override fun mapToDomainModel(): Info {
        return Info(
            order = order,
            icon = icon
        )
    }
}
