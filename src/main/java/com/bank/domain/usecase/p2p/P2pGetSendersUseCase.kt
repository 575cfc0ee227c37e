/*
 * Declares Flows of senders looked up by receiver or by currency code, and a stream of the P2P
 * item selected on the main screen.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.flow.Flow

interface P2pGetSendersUseCase {
    operator fun invoke(receiver: String): Flow<Result<Senders>>

    fun getCredoSenders(currencyCode: String): Flow<Result<Senders>>

    fun mainScreenSelectedP2PItem(): Flow<P2pItem>
}
