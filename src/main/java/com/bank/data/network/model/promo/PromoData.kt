/*
 * Converts a nullable promo response into the domain Promo, mapping each nested item and filling
 * in missing values.
 */
package com.bank.data.network.model.promo

import com.bank.data.common.DomainMapper
import com.bank.domain.model.promo.Promo

data class PromoData(
    val result: String?,
    val promo: List<PromoScreenInfoData>?,
    val designInfo: DesignInfoData?
) : DomainMapper<Promo> {

    /**
     * A null result or list becomes an empty value, but a null designInfo stays null in the
     * result.
     */
    override fun mapToDomainModel(): Promo =
        Promo(
            result = result.orEmpty(),
            promo = promo?.map { it.mapToDomainModel() }.orEmpty(),
            designInfo = designInfo?.mapToDomainModel()
        )
}
