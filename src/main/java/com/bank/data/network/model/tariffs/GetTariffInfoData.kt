/*
 * Maps tariff info to a domain TariffInfo, passing email through as is and leaving products null
 * when absent instead of substituting an empty list.
 */
package com.bank.data.network.model.tariffs

import com.bank.data.common.DomainMapper
import com.bank.domain.model.triffs.TariffInfo

data class GetTariffInfoData(
    val email: String?,
    val products: List<ProductData>?,
) : DomainMapper<TariffInfo> {

    override fun mapToDomainModel(): TariffInfo {
        return TariffInfo(
            email = email,
            products = products?.map { it.mapToDomainModel() },
        )
    }
}
