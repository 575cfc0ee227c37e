/*
 * Contract for sending device info during onboarding and getting the next screen as a Flow of
 * Result.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.Flow

interface SendLocationUseCase {
    operator fun invoke(deviceInfo: DeviceInfoDomain): Flow<Result<AuthScreen>>
}
