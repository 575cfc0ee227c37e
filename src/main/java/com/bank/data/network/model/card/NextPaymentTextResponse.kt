/*
 * Wraps the next-payment reply and maps its data through NextPaymentData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.NextPayment

data class NextPaymentTextResponse(
    override val errors: List<ErrorApi>?,
    val data: NextPaymentData?,
): BaseResponse(), DomainMapper<NextPayment>{

    override fun mapToDomainModel(): NextPayment {
        // Absent data gives empty text, while present data passes its text through, even when that
        // text is null.
        return data?.mapToDomainModel() ?: NextPayment("")
    }
}
