/*
 * Wraps tariff info with API errors and maps it to a domain TariffInfo.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.triffs.TariffInfo

data class GetTariffInfoResponse(
    override val errors: List<ErrorApi>?,
    val data: GetTariffInfoData?,
) : BaseResponse(),
    DomainMapper<TariffInfo> {

    override fun mapToDomainModel(): TariffInfo {
        // Missing data yields a TariffInfo with empty, not null, products; errors are ignored.
        return data?.mapToDomainModel() ?: TariffInfo(
            products = emptyList(),
        )
    }
}
