/*
 * Credit payment response that maps its optional data to a PayCredit model.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.credit.PayCredit

data class PayCreditResponse(
    override val errors: List<ErrorApi>?,
    val data: PayCreditData?
) : BaseResponse(), DomainMapper<PayCredit> {
    override fun mapToDomainModel(): PayCredit {
        // Null data falls back to a PayCredit built with an empty string.
        return data?.mapToDomainModel() ?: PayCredit("")
    }
}
