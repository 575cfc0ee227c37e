/*
 * Contract for logging out, with no arguments or with given device info, each returning a result
 * flow.
 */
package com.bank.domain.usecase.profile

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.profile.LogoutProfile
import kotlinx.coroutines.flow.Flow

interface LogoutProfileUseCase {
	operator fun invoke(): Flow<Result<LogoutProfile>>
	suspend fun logout(deviceInfoDomain: DeviceInfoDomain): Flow<Result<LogoutProfile>>
}
