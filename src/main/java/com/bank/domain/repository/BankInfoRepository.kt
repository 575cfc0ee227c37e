/*
 * Looks up bank info for a card number, returning a Result-wrapped list.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo

interface BankInfoRepository {
    suspend fun getBankInfo(cardNumber: String): Result<List<BankInfo>>
}
