/*
 * Contract for changing the language, reporting progress and outcome as a Flow.
 */
package com.bank.domain.usecase.settings

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.Flow

interface SetLanguageUseCase {

    operator fun invoke(language: String): Flow<Result<Unit>>
}
