/*
 * Holds the promo screens reply: an error list plus an optional payload that maps to Promo.
 */
package com.bank.data.network.model.promo

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.promo.Promo

data class PromoScreensInfoResponse(
    override val errors: List<ErrorApi>?,
    val data: PromoData?
): BaseResponse(), DomainMapper<Promo> {
    /**
     * A missing payload gives a default Promo().
     */
    override fun mapToDomainModel(): Promo = this.data?.mapToDomainModel() ?: Promo()
}
