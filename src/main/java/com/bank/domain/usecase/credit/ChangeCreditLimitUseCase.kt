/*
 * Declares a single operation that lowers the credit limit of one credit contract by an amount and
 * reports progress as a flow of results.
 */
package com.bank.domain.usecase.credit

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ChangeCreditLimitDown

interface ChangeCreditLimitUseCase {
    fun changeCreditLimitDown(
        contractCreditId: Int,
        amount: Double
    ): Flow<Result<ChangeCreditLimitDown>>

}
