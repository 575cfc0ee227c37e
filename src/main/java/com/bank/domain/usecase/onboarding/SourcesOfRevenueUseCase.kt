/*
 * Contract for sending the list of revenue sources and getting the next onboarding screen as a
 * Flow of Result.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.SourceInfoDomain
import kotlinx.coroutines.flow.Flow

interface SourcesOfRevenueUseCase {
    operator fun invoke(sourcesOfRevenue: List<SourceInfoDomain>): Flow<Result<AuthScreen>>
}
