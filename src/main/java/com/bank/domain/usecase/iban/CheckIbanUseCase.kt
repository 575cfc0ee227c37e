/*
 * Declares three IBAN operations, each returning a Flow of Result so that callers see a loading
 * state and then the outcome.
 */
package com.bank.domain.usecase.iban

import com.bank.domain.model.Result
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.StructuredDescriptionFields
import kotlinx.coroutines.flow.Flow

interface CheckIbanUseCase {
    operator fun invoke(iban: String): Flow<Result<Iban>>
    fun checkOkpo(okpo: List<String>): Flow<Result<Unit>>
    fun getStructuredDescription(structuredDescriptionFields: StructuredDescriptionFields): Flow<Result<String>>
}
