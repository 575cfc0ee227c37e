/*
 * Contract for SWIFT requisites looked up by card id or by account id.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.SwiftRequisites
import kotlinx.coroutines.flow.Flow

interface GetCardSwiftRequisitesUseCase {
    fun getCardRequisites(cardId: String): Flow<Result<SwiftRequisites>>
    fun getAccountRequisites(accountId: String): Flow<Result<SwiftRequisites>>
}
