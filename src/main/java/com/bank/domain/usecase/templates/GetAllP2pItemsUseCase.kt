/*
 * Contract offering two streams of P2pItems results, typed with the class nested in
 * GetAllP2pItemsUseCaseImpl.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface GetAllP2pItemsUseCase {
    fun getP2pItemContacts(): Flow<Result<GetAllP2pItemsUseCaseImpl.P2pItems>>

    operator fun invoke(): Flow<Result<GetAllP2pItemsUseCaseImpl.P2pItems>>
}
