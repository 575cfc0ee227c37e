/*
 * Contract for sending tax residency entries, each a string-keyed map, and getting the next
 * screen.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface TaxResidencyInfoUseCase {
    operator fun invoke(taxResidencyInfo: List<Map<String, Any>>): Flow<Result<AuthScreen>>
}
