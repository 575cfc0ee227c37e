/*
 * Declares the operation that marks the card with the given id as the main one.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.SetMainCard
import kotlinx.coroutines.flow.Flow

interface SetMainCardUseCase {
    operator fun invoke(id: String): Flow<Result<SetMainCard>>
}
