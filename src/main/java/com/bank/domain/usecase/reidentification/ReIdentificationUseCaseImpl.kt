/*
 * Wraps each re-identification repository call in a cold flow that first emits a loading result,
 * then makes exactly one repository call and maps its data to the screen it carries. Every method
 * has the same shape: SUCCESS becomes a success holding data.screen, ERROR becomes a failure
 * holding the error with null beside it, and any other status ends the flow after loading alone.
 * Six of the eight flows run upstream on dispatcher.io; createReIdentificationTask and
 * sendWorkInfo have no flowOn and run in the collector's context. handleDiyaDeepLink is the only
 * method that uses authRepository, and it calls it before the repository request.
 */
package com.bank.domain.usecase.reidentification

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FopInfoDomain
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.ReIdentificationScreen
import com.bank.domain.repository.AuthRepository
import com.bank.domain.repository.ReIdentificationRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own, so concurrent collections of different flows share only the
 * injected repositories.
 */
class ReIdentificationUseCaseImpl(
    private val reIdentificationRepository: ReIdentificationRepository,
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcher
) : ReIdentificationUseCase {

    /**
     * Because the flow is cold, the repository request is made once per collection, so collecting
     * the same flow twice sends two requests.
     */
    override fun getActualStep(
        publicKey: String
    ): Flow<Result<ReIdentificationScreen>> = flow {
        // Loading is emitted before the request, so a collector sees it even when the repository
        // call later throws.
        emit(Result.loading())
        val result = reIdentificationRepository.getActualStep(
            publicKey
        )
        // Only SUCCESS and ERROR produce a second emission; for any other status the collector
        // receives loading and then completion.
        when (result.status) {
            Result.Status.SUCCESS -> {
                // The `!!` requires a SUCCESS result to carry data; if data is null a
                // NullPointerException is thrown inside the flow and reaches the collector as an
                // exception, not as a failure result.
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                // The `!!` likewise requires an ERROR result to carry an error; the null second
                // argument is passed for every failure in this class.
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)

    override fun signDocument(
        orderId: String,
        isSignedIdentification: Int,
        pdfUrl: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        screenIssue: String?
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        // The arguments follow the repository's parameter order, not this method's: screenIssue
        // goes third and pdfUrl last, so any reordering here must be matched against that
        // signature.
        val result = reIdentificationRepository.signDocument(
            orderId,
            isSignedIdentification,
            screenIssue,
            base64EncodeCert,
            base64SignData,
            pdfUrl
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)

    override fun sendPersonalInfo(
        orderId: String,
        fieldPersonalInfoMap: Map<String, Any>,
        livingInfoData: LivingInfoDomain?,
        registrationInfo: RegistrationInfoDomain?
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        val result = reIdentificationRepository.sendPersonalInfo(
            orderId,
            fieldPersonalInfoMap,
            livingInfoData,
            registrationInfo
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)

    /**
     * diyaRequestId and isVpo may be null and are forwarded unchanged.
     */
    override fun checkDiyaDocumentsStatus(
        step: String,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        val result = reIdentificationRepository.checkDiyaDocumnetsStatus(
            step,
            orderId,
            diyaRequestId,
            isVpo
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)

    override fun handleDiyaDeepLink(
        status: Boolean,
        orderId: String,
        diyaRequestId: String?,
        isVpo: Boolean?
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())

        // The pending state is stored before the deeplink result is requested, so it stays set
        // even when that request fails or throws.
        authRepository.setPendingReIdentification(orderId, diyaRequestId, isVpo)

        val result = reIdentificationRepository.handleDiyaDeeplinkResult(
            status,
            orderId,
            diyaRequestId,
            isVpo
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)

    override fun createReIdentificationTask(
        switches: Map<String, Boolean>
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        // The 1200 ms pause comes after loading is emitted and before the request, so collectors
        // see loading for at least that long.
        delay(1200L)
        // With no flowOn on this flow, both the delay and this call run on the collector's
        // dispatcher.
        val realScreenResult = reIdentificationRepository.createReIdentificationTask(switches)
        when (realScreenResult.status) {
            Result.Status.SUCCESS -> {
                val data = realScreenResult.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(realScreenResult.error!!, null))
            }
            else -> {}
        }
    }

    /**
     * Like createReIdentificationTask, this flow has no flowOn, so its repository call runs on
     * whatever dispatcher collects it.
     */
    override fun sendWorkInfo(
        orderId: String,
        publicKey: String,
        workInfoInfoMap: Map<String, Any>,
        infoData: FopInfoDomain?
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        val result = reIdentificationRepository.sendWorkInfo(
            orderId,
            publicKey,
            workInfoInfoMap,
            infoData
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }

    override fun sendMultiSelfies(
        orderId: String,
        base64Strings: ArrayList<String>
    ): Flow<Result<ReIdentificationScreen>> = flow {
        emit(Result.loading())
        // The selfie list is handed over as the same ArrayList instance, so changes the caller
        // makes to it before the call runs are visible to the repository.
        val result = reIdentificationRepository.sendMultiSelfies(
            orderId,
            base64Strings
        )
        when (result.status) {
            Result.Status.SUCCESS -> {
                val data = result.data!!
                val screen = data.screen
                emit(Result.success(screen))
            }
            Result.Status.ERROR -> {
                emit(Result.failure(result.error!!, null))
            }
            else -> {}
        }
    }.flowOn(dispatcher.io)
}
