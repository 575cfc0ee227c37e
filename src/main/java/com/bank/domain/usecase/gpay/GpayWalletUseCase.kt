/*
 * Contract for two wallet operations, adding a card and getting a token reference, each exposed as
 * a flow of Result states.
 */
package com.bank.domain.usecase.gpay

import com.bank.domain.model.Result
import com.bank.domain.model.gpay.WalletDataDomain
import kotlinx.coroutines.flow.Flow

interface GpayWalletUseCase {
    fun addCardToWallet(
        id: String,
        walletId: String,
        hardwareId: String
    ): Flow<Result<WalletDataDomain?>>

    fun getTokenRef(id: String?, activeWalletId: String): Flow<Result<String?>>
}
