/*
 * Sends a phone number, the optional name parts and the RSA modulus and exponent from
 * RsaRepository through AuthRepository, on the io dispatcher. The flow emits loading first, then
 * success with the next AuthScreen or a failure. After success, the phone and the name parts are
 * saved through AuthRepository.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Status.ERROR
import com.bank.domain.model.Result.Status.SUCCESS
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.RsaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthSendPhoneUseCaseImpl(
    private val authRepository: AuthRepository,
    private val rsaRepository: RsaRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthSendPhoneUseCase {

    override fun invoke(
        phone: String,
        lName: String?,
        fName: String?,
        mName: String?,
    ): Flow<Result<AuthScreen>> = flow<Result<AuthScreen>> {

        emit(Result.loading())

        val exponent = rsaRepository.myExponent
        val modulus = rsaRepository.myModulus

        // Only spaces are removed, so "900 123 45 67" is sent as "9001234567", while the save
        // below stores the phone as it was passed in.
        val number = phone.replace(" ", "")
        val result = authRepository.sendPhone(
            phone = number,
            myModulus = modulus,
            myExponent = exponent,
            lName = lName,
            fName = fName,
            mName = mName
        )

        // If the status is neither SUCCESS nor ERROR, nothing is emitted after loading.
        if (result.status == SUCCESS) {
            val data = result.data!!
            authRepository.saveUserPhone(phone)
            authRepository.saveNortazoUserFirstName(fName)
            authRepository.saveNortazoUserLastName(lName)
            authRepository.saveNortazoUserPatronymicName(mName)
            emit(Result.success(data.screen))
        }

        if (result.status == ERROR) {
            val error = result.error!!
            emit(Result.failure(error, null))
        }
    }.flowOn(coroutineDispatcher.io)

    /**
     * Each read goes to AuthRepository; nothing is cached here.
     */
    override val deviceId: String
        get() = authRepository.deviceId

    override val userPhone: String
        get() = authRepository.userPhone

}
