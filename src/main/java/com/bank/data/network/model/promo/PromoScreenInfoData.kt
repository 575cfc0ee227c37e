/*
 * Maps one nullable promo screen entry to PromoScreenInfo, replacing each missing field with a
 * non-null default.
 */
package com.bank.data.network.model.promo

import com.bank.data.common.DomainMapper
import com.bank.domain.model.promo.PromoScreenInfo

data class PromoScreenInfoData(
    val promoTitle: String?,
    val promoText: String?,
    val promoImage: String?,
    val order: Int?
) : DomainMapper<PromoScreenInfo> {
    override fun mapToDomainModel(): PromoScreenInfo =
        PromoScreenInfo(
            promoTitle = promoTitle.orEmpty(),
            promoText = promoText.orEmpty(),
            promoImage = promoImage.orEmpty(),
            order = order ?: 0
        )
}
