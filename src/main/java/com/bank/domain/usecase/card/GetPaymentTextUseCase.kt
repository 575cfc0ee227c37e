/*
 * Contract for getting next-payment data for a card id as a result flow.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.NextPayment
import kotlinx.coroutines.flow.Flow

interface GetPaymentTextUseCase {
    operator fun invoke(cardId: String): Flow<Result<NextPayment>>
}
