/*
 * Returns the auth repository's phone property, read again on every call rather than cached here.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.repository.AuthRepository

class AuthGetUserPhoneUseCaseImpl(
    private val authRepository: AuthRepository
): AuthGetUserPhoneUseCase {

    override operator fun invoke(): String =
        authRepository.userPhone

}
