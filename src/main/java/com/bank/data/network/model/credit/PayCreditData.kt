/*
 * Network result of a credit payment; unlike the response wrappers, it substitutes no default when
 * result is null.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.PayCredit

data class PayCreditData(
    val result: String?,
) : DomainMapper<PayCredit> {

    /**
     * Maps to PayCredit, copying result unchanged.
     */
    override fun mapToDomainModel(): PayCredit {
        return PayCredit(
            result = result,
        )
    }
}
