/*
 * Works out a transfer fee by forwarding the request to the repository, picking the source
 * identifier according to the kind of payment item.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.Fee
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.repository.P2pRepository

class P2pGetFeeUseCaseImpl(
    private val p2pRepository: P2pRepository
) : P2pGetFeeUseCase {
    override suspend fun invoke(
        senderItem: P2pItem.Payment,
        receiver: String,
        amount: Double,
        amountCurrency: String,
        isInstantPayment: Boolean?
    ): Result<Fee> {
        // An amount of exactly zero returns a successful Fee built from an empty string without
        // calling the repository; the comparison is exact, so 0.001 still reaches the repository.
        if (amount == 0.00) {
            return Result.success(
                Fee("")
            )
        }
        // Cards pass their id and accounts pass their iban as the source identifier; any other
        // Payment subtype gives a failure Result instead of throwing.
        return when (senderItem) {
            is P2pItem.Payment.Card -> p2pRepository.getFee(
                senderItem.currency,
                receiver,
                senderItem.id,
                amount,
                amountCurrency,
                isInstantPayment = isInstantPayment,
            )
            is P2pItem.Payment.Account -> p2pRepository.getFee(
                senderItem.currency,
                receiver,
                senderItem.iban,
                amount,
                amountCurrency,
                isInstantPayment = isInstantPayment,
            )
            else -> Result.failure(Result.Error("Unknown p2p item"))
        }
    }
}
