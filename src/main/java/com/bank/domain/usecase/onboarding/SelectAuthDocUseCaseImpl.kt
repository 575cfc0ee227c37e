/*
 * Turns each onboarding request to AuthRepository into a cold Flow. On each collection the flow
 * emits Result.loading, makes one repository call, then emits success with the returned screen or
 * failure with the repository's error. flowOn moves all of this work to coroutineDispatcher.io.
 * Most methods repeat that pattern; onSignPasswordSuccess and sendSelectCardProduct also write
 * extra state, but only after a successful call, and generateAccessToken builds a token from
 * stored tokens. sendStatus is fire-and-forget, signIn skips the loading emission, and nothing is
 * cached, so each new collector repeats the repository call.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.Result.Status.ERROR
import com.bank.domain.model.Result.Status.SUCCESS
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.auth.ContactDataDomain
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.SelectLoanProductDomain
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.SettingsRepository
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Интерактор для взаимодействия с [SelectAuthDoc]
 *
 * @property authRepository репозиторий для выполнения request запросов
 * @property coroutineDispatcher базовые настройки диспетчера
 */
class SelectAuthDocUseCaseImpl(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : SelectAuthDocUseCase {

    /**
     * This is the pattern the methods below share. The two status checks are separate ifs, so a
     * result whose status is neither SUCCESS nor ERROR leaves the flow with only the loading
     * emission before it completes. A SUCCESS with null data makes the !! throw, which ends the
     * flow with an exception at the collector instead of emitting failure.
     */
    override fun acceptPdfUdbo(): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.acceptPdfUdbo().apply {
                if (status == SUCCESS) {
                    // Only the screen taken from the repository payload is passed on; nothing else
                    // in data reaches the caller.
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * The switches map may be null and is forwarded unchanged; this method puts no rule on its
     * keys or on null.
     */
    override fun submitSwitches(switches: Map<String, Boolean>?): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.submitSwitches(switches).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Takes no input: the repository call alone decides which screen comes next.
     */
    override fun diyaCallBack(): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.diyaCallBack().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Operator form, so callers write useCase(method, deepLink, step). deepLink and step may be
     * null and go to sendSelectAuthDoc as they are.
     */
    override operator fun invoke(
        methodBoarding: String,
        deepLink: String?,
        step: String?
    ): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSelectAuthDoc(methodBoarding, deepLink, step).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun onSignPasswordSuccess(deviceInfo: DeviceInfoDomain): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.onSignPasswordSuccess(deviceInfo).apply {
                if (status == SUCCESS) {
                    // data is read before the settings write, so a null payload throws before the
                    // flag is set and settings stay untouched.
                    val authData = data!!
                    // The flag is written before the success emission, so a collector reacting to
                    // the new screen already sees it set; it is not written on ERROR.
                    settingsRepository.setIsNeedShowCreatePinCardScreen(true)
                    emit(Result.success(authData.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * The parameter is named status, which inside apply hides the result's own status. The checks
     * below therefore use this.status; without the prefix they would test the Boolean argument
     * instead.
     */
    override fun openDiyaStatus(status: Boolean): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.openDiyaStatus(status).apply {
                if (this.status == SUCCESS) {
                    emit(Result.success(this.data!!.screen))
                }
                if (this.status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun generateAccessToken(
        challengeToken: String?,
        selfToken: String?,
        refreshToken: String?
    ): Flow<Result<String>> {
        return flow {
            emit(Result.loading())
            // A non-null refreshToken is saved first and then read back below, so a newly passed
            // token replaces the stored one. When it is null, whatever token is already stored is
            // used.
            refreshToken?.let { authRepository.saveRefreshToken(refreshToken) }
            val token = authRepository.getRefreshToken()
            // All three values must be present. For example, with challengeToken and selfToken set
            // but getRefreshToken returning an empty string, the else branch runs and no access
            // token is stored.
            if (!token.isNullOrEmpty() && challengeToken != null && selfToken != null) {
                // Qualified so the top-level helper is used rather than this member
                val generatedAccessToken =
                    com.bank.domain.common.generateAccessToken(challengeToken, selfToken, token)
                // The derived token is stored before it is emitted, so anything reading it after
                // the success emission gets the new value.
                authRepository.setAccessToken(generatedAccessToken)
                emit(Result.success(generatedAccessToken))
            } else {
                // This failure is built here from a message, not taken from a repository result,
                // and null is passed as its second argument.
                emit(Result.failure(Result.Error("Access token or refreshToken is null"), null))
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Same sequence as acceptPdfUdbo, with no argument sent.
     */
    override fun repeatVideoTimeOut(): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.repeatVideoTimeOut().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun rePhotoDocument(): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.rePhotoDocument().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * userPhone is forwarded unchanged; the next screen comes from the repository result.
     */
    override fun rollBack(userPhone: String): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.rollBack(userPhone).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * The identification method string is passed through without any check here.
     */
    override fun selectIdentificationMethod(identificationMethod: String): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.selectIdentificationMethod(identificationMethod).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun sendContactData(contactDataDomain: ContactDataDomain): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendContactData(contactDataDomain).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Written with an expression body but behaves exactly like the block-bodied methods.
     */
    override fun sendDocUrl(deviceInfoDomain: DeviceInfoDomain): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading())
            authRepository.sendDocUrl(deviceInfoDomain).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)

    override fun sendExpectCreditLimit(creditLimit: String): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading())
        authRepository.sendExpectCreditLimit(creditLimit).apply {
            if (status == SUCCESS) {
                emit(Result.success(data!!.screen))
            }
            if (status == ERROR) {
                emit(Result.failure(error = error!!))
            }
        }
    }.flowOn(coroutineDispatcher.io)

    /**
     * The parameters error and data share names with the result's fields, so inside apply the bare
     * names mean the parameters. this.data and this.error read the result instead; status is not
     * shadowed and needs no prefix.
     */
    override fun sendFinishedStatus(
        finishedStatus: String,
        error: Any?,
        data: String?
    ): Flow<Result<AuthScreen>> = flow {
        emit(Result.loading())
        authRepository.sendFinishedStatus(finishedStatus, error, data).apply {
            if (status == SUCCESS) {
                emit(Result.success(this.data!!.screen))
            }
            if (status == ERROR) {
                // error = names Result.failure's parameter; its value is the repository result's
                // error, not the error argument of this method.
                emit(Result.failure(error = this.error!!))
            }
        }
    }.flowOn(coroutineDispatcher.io)

    /**
     * The whole list goes in one repository call, so one loading and one final result are emitted
     * however many strings it holds; an empty list is forwarded as is.
     */
    override fun sendMultiPhoto(base64Strings: ArrayList<String>): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendMultiPhoto(base64Strings).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * pageId and the encoded image are sent together in a single call.
     */
    override fun sendPhotoDocument(
        pageId: String,
        base64String: String
    ): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendPhotoDocument(pageId, base64String).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun sendRetryStatus(): Flow<Result<AuthScreen>> =
        flow {
            emit(Result.loading())
            authRepository.sendRetryStatus().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)

    /**
     * Only the product id goes to the repository; productCode is kept locally and only after the
     * request succeeds.
     */
    override fun sendSelectCardProduct(loanProduct: SelectLoanProductDomain): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSelectCardProduct(loanProduct.id).apply {
                if (status == SUCCESS) {
                    val authData = data!!
                    // This runs only on SUCCESS and after data has passed the null check, so a
                    // failed or malformed selection leaves the previously saved code in place.
                    authRepository.saveSelectedProductCode(loanProduct.productCode)
                    emit(Result.success(authData.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    override fun sendSelfieDocument(base64String: String): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSelfieDocument(base64String).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * All certificates are sent in one call and produce one final result.
     */
    override fun sendSignCertificates(listCertificateBase64: ArrayList<FilesData>): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSignCertificates(listCertificateBase64).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Unlike the screen methods, success carries the repository's Unit payload, so it only signals
     * completion. Each nullable argument is forwarded without checks.
     */
    override fun sendSignCurrencyPdf(
        url: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        deviceInfoDomain: DeviceInfoDomain,
        contractAccountID: String?,
        screenCode: String?,
        email: String?
    ): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSignCurrencyPdf(url,
                base64EncodeCert,
                base64SignData,
                deviceInfoDomain,
                contractAccountID,
                screenCode,
                email).apply {
                if (status == SUCCESS) {
                    // data!! still needs a non-null payload even though its type is Unit.
                    emit(Result.success(data!!))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * All four values go to the repository in one request; none are checked here.
     */
    override fun sendSignDocument(
        base64PubKey: String,
        base64EncodeCert: String,
        base64Image: String,
        deviceInfoDomain: DeviceInfoDomain
    ): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.sendSignDocument(base64PubKey, base64EncodeCert, base64Image, deviceInfoDomain).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Returns at once: the request runs in a CoroutineScope created for this call and not kept, so
     * the caller cannot cancel it, wait for it or see its outcome.
     */
    override fun sendStatus(status: String) {
        CoroutineScope(coroutineDispatcher.io).launch {
            authRepository.sendStatus(status)
        }
    }

    /**
     * soon, date and time are forwarded as given; no parsing or validation happens here.
     */
    override fun setCallSelectedTime(
        soon: Boolean,
        date: String,
        time: String,
        deviceInfoDomain: DeviceInfoDomain
    ): Flow<Result<AuthScreen>> {
        return flow {
            emit(Result.loading())
            authRepository.setCallSelectedTime(soon, date, time, deviceInfoDomain).apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }

    /**
     * Emits no loading state, so collectors see only the final success or failure, whose value is
     * the repository's Unit payload.
     */
    override fun signIn(): Flow<Result<Unit>> {
        return flow {
            authRepository.signIn().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }
    /**
     * Same loading, then screen or error sequence as the other methods.
     */
    override fun getNeedCall() : Flow<Result<AuthScreen>>{
        return flow {
            emit(Result.loading())
            authRepository.getNeedCall().apply {
                if (status == SUCCESS) {
                    emit(Result.success(data!!.screen))
                }
                if (status == ERROR) {
                    emit(Result.failure(error = error!!))
                }
            }
        }.flowOn(coroutineDispatcher.io)
    }
}
