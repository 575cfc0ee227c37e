/*
 * Maps credit marketing info from the network to its domain model, defaulting every null field.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.CreditMarketingInfo

data class CreditMarketingInfoData(
    val title: String?,
    val subtitle: String?,
    val icon: String?,
    val info: List<InfoData>? = null,
) : DomainMapper<CreditMarketingInfo> {

    override fun mapToDomainModel(): CreditMarketingInfo {
        // A null info list becomes empty; each present item goes through its own mapper.
        return CreditMarketingInfo(
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty(),
            icon = icon.orEmpty(),
            info = info?.map { it.mapToDomainModel() } ?: emptyList()
        )
    }
}
