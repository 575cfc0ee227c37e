/*
 * Picks the first authentication screen to show and emits it as a flow of Result<AuthScreen>,
 * running on the io dispatcher. invoke reads the stored phone and names: with no phone it asks for
 * the phone, otherwise phoneExist decides. A stored refresh token leads to refreshTokenExist,
 * which checks the session and routes to the password screens or back to phone entry. Without a
 * token, either sendPhoneUseCase runs or the OTP screen is shown when a code is already pending.
 * Each helper is a cold flow that its caller collects and re-emits, so all steps run in one
 * collector on the io dispatcher.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Error401
import com.bank.domain.model.Error403
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.CreatePasswordScreen
import com.bank.domain.model.auth.EnterPasswordScreen
import com.bank.domain.model.auth.OtpScreen
import com.bank.domain.model.auth.PhoneScreen
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthGetFirstScreenUseCaseImpl(
    private val authRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val sendPhoneUseCase: AuthSendPhoneUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
) : AuthGetFirstScreenUseCase {

    /**
     * May return null. The screen helpers below treat null and empty alike, meaning no password
     * has been set yet.
     */
    override suspend fun getAppPassword(): String? =
        authRepository.getAppPassword()

    /**
     * dLinkOtp only reaches the OTP screen branch. It is ignored when a refresh token exists or no
     * code is pending.
     */
    override operator fun invoke(dLinkOtp: String?): Flow<Result<AuthScreen>> = flow {

        val phone = authRepository.userPhone
        val fName = authRepository.nortazoUserFirstName
        val lName = authRepository.nortazoUserLastName
        val mName = authRepository.nortazoUserPatronymicName

        // An empty stored phone restarts the flow at phone entry. The names read above only matter
        // when the phone exists.
        if (phone.isEmpty()) { //если нет номера телефона
            emit(
                Result.success<AuthScreen>(
                    PhoneScreen("phone")
                )
            )
        } else {
            // The inner flow's results are re-emitted here, because a flow builder cannot return
            // another flow's values directly.
            phoneExist(
                phone = phone,
                dLinkOtp = dLinkOtp,
                lName = lName,
                fName = fName,
                mName = mName
            ).collect {
                emit(it)
            }
        }

    }.flowOn(coroutineDispatcher.io)

    private fun phoneExist(
        phone: String,
        dLinkOtp: String? = null,
        lName: String?,
        fName: String?,
        mName: String?
    ): Flow<Result<AuthScreen>> = flow {

        //если есть номер телефона и токен
        if (profileRepository.getRefreshToken().isNotEmpty()) {
            // return@flow ends the flow here, so a stored token always takes precedence over the
            // OTP and phone-sending steps.
            refreshTokenExist().collect {
                emit(it)
            }
            return@flow
        }

        //если есть номер телефона, нет токена, но отправлен OTP
        val sendOtp = authRepository.getPendingOtp()

        // With no pending code, sending the phone is delegated and every result it produces is
        // passed through unchanged.
        if (!sendOtp) { //если еще не отправили OTP
            sendPhoneUseCase(
                phone = phone,
                lName = lName,
                fName = fName,
                mName = mName
            ).collect { emit(it) }

        } else { //если уже отправили OTP
            // Code details come from what the repository stored earlier, paired with the step name
            // "validateOtp".
            emit(
                Result.success<AuthScreen>(
                    OtpScreen(
                        dLinkOtp = dLinkOtp,
                        otpType = authRepository.otpType,
                        title = authRepository.otpScreenTitle,
                        description = authRepository.otpScreenDescription,
                        image = authRepository.otpScreenImage,
                        stepName = "validateOtp"
                    )
                )
            )
        }

    }

    private fun refreshTokenExist(): Flow<Result<AuthScreen>> = flow {

        val result = profileRepository.getSession()

        if (result.status == Result.Status.SUCCESS) {
            val data = result.data!!

            // A successful session leads to password entry or creation, without the from401 flag.
            showMainScreen()
                .collect {
                    emit(it)
                }
        }

        //если с токеном все ок, авторизуем, иначе показываем ввод пароля
        if (result.status == Result.Status.ERROR) {
            val error = result.error!!
            // An error with an empty errors list ends the flow without emitting any screen.
            val errorDomain = error.errors.firstOrNull() ?: return@flow

            // Error401 is checked by type, while Error403 is compared by equality.
            when(errorDomain) {

                is Error401 -> {
                    // A 401 still sends the user to the password screens, marked with from401 =
                    // true.
                    showEnterOrCreatePassword()
                        .collect {
                            emit(it)
                        }
                }

                Error403 -> {
                    // Stored data is cleared before returning to phone entry, so the next call
                    // also starts from the phone screen.
                    profileRepository.clearAll()
                    emit(
                        Result.success<AuthScreen>(
                            PhoneScreen("phone")
                        )
                    )
                }

                else -> {
                    // Any other error is forwarded with the whole error object and no data.
                    emit(Result.failure(error, null))
                }
            }

        }
    }

    private fun showEnterOrCreatePassword(): Flow<Result<AuthScreen>> = flow {
        val appPassword = authRepository.getAppPassword()

        // Null or empty yields CreatePasswordScreen, otherwise EnterPasswordScreen.
        if (appPassword.isNullOrEmpty()) {
            emit(
                Result.success(
                    CreatePasswordScreen(
                        from401 = true
                    )
                )
            )
        } else {
            emit(
                Result.success(
                    EnterPasswordScreen(
                        from401 = true
                    )
                )
            )
        }

    }

    private fun showMainScreen(): Flow<Result<AuthScreen>> = flow {
        //если есть аппПароль, показываем, если нет, создаем
        val appPassword = authRepository.getAppPassword()

        // The same choice as for a 401, but with the default from401 value.
        if (appPassword.isNullOrEmpty()) {
            emit(
                Result.success(
                    CreatePasswordScreen()
                )
            )
        } else {
            emit(
                Result.success(
                    EnterPasswordScreen()
                )
            )
        }

    }

}
