/*
 * Holds the payload of the next-payment text reply and copies loanPaymentText, null included, into
 * the domain NextPayment.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.NextPayment

data class NextPaymentData(
    val loanPaymentText: String?
): DomainMapper<NextPayment> {

    override fun mapToDomainModel(): NextPayment {
        return NextPayment(
            loanPaymentText = loanPaymentText
        )
    }
}
