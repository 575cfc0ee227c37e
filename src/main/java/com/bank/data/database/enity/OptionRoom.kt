/*
 * Carries a nullable option order and icon and copies both unchanged into the domain Option.
 */
package com.bank.data.database.enity

import com.bank.data.common.DomainMapper
import com.bank.domain.model.design.Option

data class OptionRoom(
    val order: Int?,
    val icon: String?,
) : DomainMapper<Option> {
    override fun mapToDomainModel(): Option = Option(
        order = order,
        icon = icon
    )
}
