/*
 * Declares a Flow that looks up payment card information by phone number.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import kotlinx.coroutines.flow.Flow

interface P2pPaymentCardByPhoneUseCase {
    operator fun invoke(phoneNumber: String): Flow<Result<P2pCardInfoByPhoneNumber>>
}
