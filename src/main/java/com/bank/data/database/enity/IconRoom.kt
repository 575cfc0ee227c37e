/*
 * Holds nullable icon, order and type values and copies them unchanged into the domain Icon,
 * passing any null straight through.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Icon

data class IconRoom(
    val icon: String?,
    val order: Int?,
    val type: String?
) : DomainMapper<Icon> {
    override fun mapToDomainModel(): Icon {
        return Icon(
            icon = icon,
            order = order,
            type = type
        )
    }
}
