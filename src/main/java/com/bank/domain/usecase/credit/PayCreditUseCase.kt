/*
 * Declares a use case called like a function via invoke, returning a Flow of Result wrapping a
 * nullable PayCredit.
 */
package com.bank.domain.usecase.credit

import com.bank.domain.model.Result
import com.bank.domain.model.credit.PayCredit
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.Flow

/**
 * 付款
 */
interface PayCreditUseCase {

    operator fun invoke(
        creditId: String,
        senderItem: P2pItem?,
        amount: String
    ): Flow<Result<PayCredit?>>

}
