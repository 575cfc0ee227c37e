/*
 * Declares the contract for submitting a tax ID together with oChannelOfAttraction, oRefProgramId
 * and device details, producing the next auth screen as a flow of results.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.Flow

interface AuthSendTaxIdUseCase {
    operator fun invoke(
        taxId: String,
        oChannelOfAttraction: String,
        oRefProgramId: String,
        deviceInfoDomain: DeviceInfoDomain,
    ): Flow<Result<AuthScreen>>
}
