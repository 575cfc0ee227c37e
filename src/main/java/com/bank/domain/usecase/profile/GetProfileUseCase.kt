/*
 * Contract for profile data: a stored list flow, refresh and visibility result flows, and the
 * Nortazo client id.
 */
package com.bank.domain.usecase.profile

import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import kotlinx.coroutines.flow.Flow

interface GetProfileUseCase {
	suspend fun subscribeProfileRoom(): Flow<Result<List<Profile>>>
	fun subscribeProfile(forceRenew: Boolean? = null): Flow<Result<Unit>>
	fun setVisibleByOtherUsers(isVisible: Boolean): Flow<Result<Unit>>
	fun getNortazoClientId(): String?
}
