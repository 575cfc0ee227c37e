/*
 * Declares the work-info step: invoke sends a WorkInfoDomain and sendYourWorkInfo a raw map, both
 * yielding the next screen; deletePhone and clearAll return Flow<Unit>.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.WorkInfoDomain
import kotlinx.coroutines.flow.Flow

interface WorkInfoUseCase {
    operator fun invoke(workInfoDomain: WorkInfoDomain): Flow<Result<AuthScreen>>

    fun deletePhone(): Flow<Unit>

    fun clearAll(): Flow<Unit>

    fun sendYourWorkInfo(yourWorkInfoMap: Map<String, Any>): Flow<Result<AuthScreen>>
}
