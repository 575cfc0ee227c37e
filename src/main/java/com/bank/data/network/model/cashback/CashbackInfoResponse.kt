/*
 * Pairs the cashback info screen payload with the API error list and turns that payload into the
 * domain screen.
 */
package com.bank.data.network.model.cashback

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.cashback.CashbackInfoScreen

class CashbackInfoResponse(
    val data: CashbackInfoData?,
    override val errors: List<ErrorApi>?,
) : BaseResponse(), DomainMapper<CashbackInfoScreen> {
    override fun mapToDomainModel(): CashbackInfoScreen {
        // A missing data object yields a default-constructed screen rather than null.
        return data?.mapToDomainModel() ?: CashbackInfoScreen()
    }
}
