/*
 * Declares Google Pay wallet calls: adding a card by card, wallet and hardware ids, and fetching a
 * token reference for a nullable card id.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.gpay.WalletDataDomain

interface GpayWalletRepository {
    suspend fun addCardToWallet(id: String, walletId: String, hardwareId: String): Result<WalletDataDomain>
    suspend fun getTokenRef(id: String?, activeWalletId: String): Result<String>

}
