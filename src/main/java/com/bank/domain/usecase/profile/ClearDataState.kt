/*
 * Outcome of clearing stored data; Success is its only state.
 */
package com.bank.domain.usecase.profile

sealed class ClearDataState {
	object Success: ClearDataState()
}
