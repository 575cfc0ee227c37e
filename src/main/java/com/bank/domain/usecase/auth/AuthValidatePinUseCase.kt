/*
 * Declares PIN validation leading to the next AuthScreen, access token retrieval for a device, and
 * a suspending deletion of the stored phone.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.Flow

interface AuthValidatePinUseCase {
    operator fun invoke(pin: String, cardId: String, deviceInfo: DeviceInfoDomain): Flow<Result<AuthScreen>>

    fun getAccessToken(deviceInfo: DeviceInfoDomain): Flow<Result<Unit>>

    suspend fun deletePhone()
}
