/*
 * Declares the contract for fetching P2P senders for a currency code as a flow of results.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.flow.Flow

interface P2pGetSendersOtherCardUseCase {
    operator fun invoke(currencyCode: String): Flow<Result<Senders>>
}
