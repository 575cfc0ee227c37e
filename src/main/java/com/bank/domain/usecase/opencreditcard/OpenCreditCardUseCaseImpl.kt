/*
 * Runs the credit card opening requests against the repository as flows that emit loading and then
 * either the data or the error, and reads the client id from the profile use case. Each flow body
 * runs on the io dispatcher; the status of the repository result picks the emission, and a status
 * other than SUCCESS or ERROR ends a flow after loading.
 */
package com.bank.domain.usecase.opencreditcard

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.repository.OpenCreditCardRepository
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenCreditCardUseCaseImpl(
    private val openCreditCardRepository: OpenCreditCardRepository,
    private val profileUseCase: GetProfileUseCase,
    private val dispatcher: CoroutineDispatcher,
) : OpenCreditCardUseCase {

    override fun crsCheck(isCrsNoresUSAUA: Boolean): Flow<Result<Unit>> {
        return flow {
            // Loading comes first so the collector sees a pending state before the repository call
            // returns.
            emit(Result.loading(null))

            val response = openCreditCardRepository.openCreditCardCrsCheck(
                isCrsNoresUSAUA = isCrsNoresUSAUA
            )

            if (response.status == Result.Status.SUCCESS) {
                emit(Result.success(response.data!!))
            }

            if (response.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        response.error!!,
                        null
                    )
                )
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Forwards every argument by name to the repository, so null values reach it exactly as given
     * rather than being filtered here.
     */
    override fun getActualStep(
        orderId: String?,
        step: String?,
        type: String?,
        productId: String?,
        productCode: String?,
        email: String?,
        deviceInfo: DeviceInfoDomain?,
        base64CertData: String?,
        fields: List<Field>?,
        publicKey: String?,
        partnerClientUid: String?
    ): Flow<Result<OpenCreditCardActualStep>> {
        return flow {
            emit(Result.loading())

            val response = openCreditCardRepository.getActualStep(
                orderId = orderId,
                step = step,
                type = type,
                productId = productId,
                productCode = productCode,
                email = email,
                deviceInfo = deviceInfo,
                base64CertData = base64CertData,
                fields = fields,
                publicKey = publicKey,
                partnerClientUid = partnerClientUid
            )

            if (response.status == Result.Status.SUCCESS) {
                // The step is passed on whole, not narrowed to one field as in the position flow.
                emit(Result.success(response.data!!))
            }

            // The failure carries the repository's error with no data.
            if (response.status == Result.Status.ERROR) {
                emit(
                    Result.failure(
                        response.error!!,
                        null
                    )
                )
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Synchronous and not dispatched: it returns whatever the profile use case gives, null
     * included.
     */
    override fun getNortazoClientId(): String? {
        return profileUseCase.getNortazoClientId()
    }
}
