/*
 * Declares the contract for working out the fee of a P2P transfer from a payment source, receiver,
 * amount and currency.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Fee
import com.bank.domain.model.p2p.P2pItem

interface P2pGetFeeUseCase {
    suspend operator fun invoke(
        senderItem: P2pItem.Payment,
        receiver: String,
        amount: Double,
        amountCurrency: String,
        isInstantPayment: Boolean? = null,
    ): Result<Fee>
}
