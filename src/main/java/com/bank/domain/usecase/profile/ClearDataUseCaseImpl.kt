/*
 * Clears everything in the settings repository on the IO dispatcher, then emits a single Success.
 */
package com.bank.domain.usecase.profile

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ClearDataUseCaseImpl(
	private val settingsRepository: SettingsRepository,
	private val dispatcher: CoroutineDispatcher
): ClearDataUseCase {
	override fun invoke(): Flow<ClearDataState> = flow {
		// Success is emitted only after clearAll returns, so a throw here emits nothing.
		settingsRepository.clearAll()
		emit(ClearDataState.Success)
	}.flowOn(dispatcher.io)
}
