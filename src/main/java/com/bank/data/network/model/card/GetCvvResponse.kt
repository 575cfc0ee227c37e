/*
 * Turns a CVV network response into a domain CardCvv, leaving the errors list out of the mapping.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.CardCvv

data class GetCvvResponse(
    override val errors: List<ErrorApi>?,
    val data: CvvData?
) : BaseResponse(), DomainMapper<CardCvv> {
    override fun mapToDomainModel(): CardCvv {
        // A missing data block yields a CardCvv holding an empty string instead of null.
        return data?.mapToDomainModel() ?: CardCvv("")
    }
}
