/*
 * Sends credit-card opening requests to the network API. Each call is wrapped in callApi with the
 * error mapper, so callers get a Result instead of a raw response. getActualStep packs its
 * nullable arguments into one request body and maps the reply to a domain step.
 * openCreditCardCrsCheck sends a single flag. Neither method keeps any state between calls.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.opencreditcard.ChoiceProduct
import com.bank.data.network.model.opencreditcard.OpenCreditCardCrsCheckBody
import com.bank.data.network.model.opencreditcard.OpenCreditCardGetActualStepBody
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.repository.OpenCreditCardRepository

class OpenCreditCardRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : OpenCreditCardRepository {
    /**
     * Every argument may be null: a null step is sent as an empty string, and the rest pass
     * through unchanged.
     */
    override suspend fun getActualStep(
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
    ): Result<OpenCreditCardActualStep> {
        // The mapping to the domain step runs inside the callApi block, so the Result holds the
        // domain model rather than the network response.
        return callApi(mapper) {
            networkApi.openCreditCardGetActualStep(
                OpenCreditCardGetActualStepBody(
                    step = step ?: "",
                    orderId = orderId,
                    type = type,
                    email = email,
                    deviceInfo = deviceInfo,
                    base64CertData = base64CertData,
                    fields = fields,
                    choiceProduct = if (productId != null && productCode != null) ChoiceProduct(
                        id = productId,
                        product_code = productCode
                    ) else null,
                    publicKey = publicKey,
                    partnerClientUid = partnerClientUid
                )
            ).mapToDomainModel()
        }
    }

    /**
     * The request body carries only the flag. The Result carries no data, just success or the
     * mapped error.
     */
    override suspend fun openCreditCardCrsCheck(isCrsNoresUSAUA: Boolean): Result<Unit> {
        return callApi(mapper) {
            networkApi.crsCheck(
                OpenCreditCardCrsCheckBody(
                    isCrsNoresUSAUA = isCrsNoresUSAUA
                )
            )
        }
    }
}
