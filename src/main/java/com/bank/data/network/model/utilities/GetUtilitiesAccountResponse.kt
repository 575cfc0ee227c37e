/*
 * Wraps the utility account reply and maps each UtilityAccountResponse entry, keeping list order,
 * to a UtilityProvider.
 */
package com.bank.data.network.model.utilities

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.utilities.UtilityProvider

data class GetUtilitiesAccountResponse(
    val data: List<UtilityAccountResponse>?,
    override val errors: List<ErrorApi>?
) : BaseResponse(), DomainMapper<List<UtilityProvider>> {
    override fun mapToDomainModel(): List<UtilityProvider> {
        // Missing data yields an empty list rather than null.
        return data?.map { it.mapToDomainModel() } ?: emptyList()
    }
}
