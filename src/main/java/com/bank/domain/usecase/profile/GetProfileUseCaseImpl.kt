/*
 * Sends profile calls to the profile repository and the client id to the auth repository. Only the
 * stored-profile flow is shifted onto the IO dispatcher; the other flows keep whatever context the
 * repository gives them.
 */
package com.bank.domain.usecase.profile

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetProfileUseCaseImpl(
	private val profileRepository: ProfileRepository,
	private val authRepository: AuthRepository,
	private val dispatcher: CoroutineDispatcher
): GetProfileUseCase {
	override suspend fun subscribeProfileRoom(): Flow<Result<List<Profile>>> =
		profileRepository.getProfileFlow().flowOn(dispatcher.io)

	/**
	 * Null forceRenew, the interface default, is passed on unchanged.
	 */
	override fun subscribeProfile(forceRenew: Boolean?): Flow<Result<Unit>> =
		profileRepository.refreshProfile(forceRenew)

	override fun setVisibleByOtherUsers(isVisible: Boolean): Flow<Result<Unit>> =
		profileRepository.setVisibleByOtherUsers(isVisible)

	override fun getNortazoClientId(): String? = authRepository.nortazoClientId
}
