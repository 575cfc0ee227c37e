/*
 * Contract for clearing stored settings data, reported as a state flow.
 */
package com.bank.domain.usecase.profile

import kotlinx.coroutines.flow.Flow

interface ClearDataUseCase {
	operator fun invoke(): Flow<ClearDataState>
}
