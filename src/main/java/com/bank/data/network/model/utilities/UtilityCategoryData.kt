/*
 * Converts a network utility category record, whose fields may each be null, into a
 * UtilityCategory domain object, filling every gap with an empty or zero default.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityCategory

data class UtilityCategoryData(
    val code: String?,
    val image: String?,
    val name: String?,
    val nameOther: String?,
    val order: Int?,
    val groupName: String?,
    val groupOrder: Int?
) : DomainMapper<UtilityCategory> {

    /**
     * name and nameOther become catName and catOtherName; a missing order or groupOrder becomes 0.
     */
    override fun mapToDomainModel(): UtilityCategory {
        return UtilityCategory(
            code = code ?: "",
            image = image ?: "",
            catName = name ?: "",
            catOtherName = nameOther ?: "",
            order = order ?: 0,
            groupName = groupName ?: "",
            groupOrder = groupOrder ?: 0
        )
    }
}
