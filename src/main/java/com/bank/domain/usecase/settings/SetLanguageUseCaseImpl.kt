/*
 * Wraps a repository language change in a cold flow that emits loading first, then one success or
 * failure.
 */
package com.bank.domain.usecase.settings

import com.bank.domain.model.Result
import com.bank.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetLanguageUseCaseImpl(private val settingsRepository: SettingsRepository) : SetLanguageUseCase {

    override operator fun invoke(language: String): Flow<Result<Unit>> = flow {
        emit(Result.loading())

        // Runs once per collection, since the flow builder is cold.
        val result = settingsRepository.setLanguage(language)

        when (result.status) {
            // A LOADING result adds nothing, so the flow ends after its initial loading.
            Result.Status.LOADING -> Unit
            Result.Status.SUCCESS -> {
                emit(Result.success(result.data!!))
            }
            Result.Status.ERROR -> {
                // A null error or data here throws NullPointerException.
                emit(Result.failure(result.error!!, null))
            }
        }
    }
}
