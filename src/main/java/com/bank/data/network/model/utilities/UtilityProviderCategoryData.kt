/*
 * Maps a provider category payload to UtilityProviderCategory, turning a missing name or code into
 * an empty string.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.domain.model.utilities.UtilityProviderCategory

data class UtilityProviderCategoryData(
    val name: String?,
    val code: String?
) : DomainMapper<UtilityProviderCategory> {

    override fun mapToDomainModel(): UtilityProviderCategory {
        return UtilityProviderCategory(
            name = name.orEmpty(),
            code = code.orEmpty()
        )
    }

}
