/*
 * Contract for streaming, as results, the exchange senders for a given receiver.
 */
package com.bank.domain.usecase.exchange

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.flow.Flow

interface ExchangeGetSendersUseCase {
    operator fun invoke(receiver: String): Flow<Result<Senders>>
}
