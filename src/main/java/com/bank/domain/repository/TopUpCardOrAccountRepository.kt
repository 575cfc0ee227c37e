/*
 * Declares one fee lookup whose amount is a String, unlike the Double amounts in the P2P and phone
 * top-up fee calls.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.topupcardsandaccounts.Fee

interface TopUpCardOrAccountRepository {

    suspend fun getFee(
        sender: String,
        receiver: String,
        amount: String,
        currency: String
    ): Result<Fee>

}
