/*
 * Implements the cash-credit repository by turning each domain call into one NetworkApi request
 * and mapping the response to a domain model. Every method runs its request inside callApi, which
 * is given the shared CloudErrorMapper, and returns the resulting Result. All the step methods
 * post a CashCreditRequestBody to the same getActualOpenCashCreditStep endpoint. They differ only
 * in which body members they fill; the rest are left to the constructor's defaults. The class
 * keeps no state of its own besides the two injected collaborators, so calls can happen in any
 * order the caller's flow needs.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.cashback.CashbackInfoResponse
import com.bank.data.network.model.cashcredit.CashCreditRequestBody
import com.bank.data.network.model.cashcredit.CashCreditResponse
import com.bank.data.network.model.cashcredit.CreditProductsRequestBody
import com.bank.data.network.model.cashcredit.CreditProductsResponse
import com.bank.data.network.model.cashcredit.Field
import com.bank.data.network.model.cashcredit.Product
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.opencreditcard.OpenCreditCardCrsCheckBody
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditDomain
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.limits.SendSignFiles
import com.bank.domain.repository.CashCreditRepository

/**
 * Both dependencies are injected, and the same mapper is passed to every callApi invocation, so
 * error handling is consistent across all methods.
 */
class CashCreditRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : CashCreditRepository {

    /**
     * Wraps the flag in OpenCreditCardCrsCheckBody; unlike the other methods, the response is not
     * mapped to a domain model.
     */
    override suspend fun crsCheck(isCrs: Boolean): Result<Unit> {
        return callApi(mapper) {
            networkApi.crsCheck(OpenCreditCardCrsCheckBody(isCrs))
        }
    }

    /**
     * A null productID is passed straight to the API call rather than replaced with an empty
     * string.
     */
    override suspend fun getCalculatorModels(productID: String?): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getCashCreditCalculatorModels(productID).mapToDomainModel()
        }
    }

    /**
     * The reference is wrapped in InfoRequest, and the response is mapped to a CashbackInfoScreen
     * rather than a cash-credit model.
     */
    override suspend fun getCashCreditDetails(ref: String): Result<CashbackInfoScreen> {
        return callApi(mapper) {
            networkApi.getCashCreditDetails(InfoRequest(ref)).mapToDomainModel()
        }
    }

    override suspend fun getCreditProducts(ref: String): Result<CreditProductsDomain> {
        return callApi(mapper) {
            networkApi.getCreditProducts(CreditProductsRequestBody(ref)).mapToDomainModel()
        }
    }

    /**
     * This is the only step method that turns null step, orderId and email into empty strings, so
     * its body never carries nulls for them; for example, a null email is sent as "". The type
     * argument is required, and publicKey may stay null.
     */
    override suspend fun getCurrentStep(
        orderId: String?,
        step: String?,
        email: String?,
        type: String,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step.orEmpty(),
                    orderId = orderId.orEmpty(),
                    type = type,
                    email = email.orEmpty(),
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Each pair becomes a Field whose first element is the id and second is the value, so ("code",
     * "1234") is sent as Field(id = "code", value = "1234"). The body is built the same way as in
     * sendContactPersonData.
     */
    override suspend fun sendConfirmConfirmCashCreditData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    fields = fields.map { Field(id = it.first, value = it.second) },
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Same as the pair-based methods, plus the confirm flag; step and orderId are passed through
     * even when null.
     */
    override suspend fun sendConfirmPersonalData(
        step: String?,
        orderId: String?,
        confirm: Boolean,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    confirm = confirm,
                    fields = fields.map { Field(id = it.first, value = it.second) },
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Sends only step, orderId, the pair-mapped fields and publicKey.
     */
    override suspend fun sendContactPersonData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    fields = fields.map { Field(id = it.first, value = it.second) },
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Sends the device information object as is, with no fields list; a null deviceInfo is
     * forwarded unchanged.
     */
    override suspend fun sendGeoData(
        step: String?,
        orderId: String?,
        deviceInfo: DeviceInfoDomain?,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    deviceInfo = deviceInfo,
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Map entries become Fields in the map's iteration order, keeping the Any value untyped. The
     * living information goes into the living_info member.
     */
    override suspend fun sendPersonalData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    fields = fields.map { Field(id = it.key, value = it.value) },
                    living_info = livingInfo,
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * No orderId is set here, and a null step becomes "". Product id and code are packed into one
     * Product as choiceProduct, while the amount and term stay strings and may be null.
     */
    override suspend fun sendSelectedProductData(
        step: String?,
        productId: String?,
        productCode: String?,
        submitAmount: String?,
        term: String?,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step.orEmpty(),
                    choiceProduct = Product(id = productId, product_code = productCode),
                    submit_amount = submitAmount,
                    term = term,
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * The content string is forwarded unchanged in the content member; null is allowed.
     */
    override suspend fun sendSelfieData(
        step: String?,
        orderId: String?,
        content: String?,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    content = content,
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Combines the signed files, the base64 certificate, extra field values and device info into
     * one step request.
     */
    override suspend fun sendSignedDocsData(
        step: String?,
        orderId: String?,
        listCertificateBase64: ArrayList<FilesData>,
        base64EncodeCert: String,
        publicKey: String?,
        fieldMap: Map<String, String>,
        deviceInfo: DeviceInfoDomain?
    ): Result<CashCreditDomain> {
        // With 3 entries in fieldMap and 2 files, the body holds 3 Fields that each list the same
        // 2 SendSignFiles. An empty fieldMap sends no fields and therefore no files at all.
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    // every field carries the full list of signed files
                    fields = fieldMap.map { (key, value) ->
                        Field(
                            key,
                            value,
                            listCertificateBase64.map {
                                // The six FilesData properties are copied positionally, so the
                                // argument order must match the SendSignFiles constructor's
                                // parameter order.
                                SendSignFiles(it.title, it.content, it.url, it.type, it.contractID, it.tariffId)
                            }
                        )
                    },
                    base64CertData = base64EncodeCert,
                    deviceInfo = deviceInfo,
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }

    /**
     * Map entries become Fields in iteration order, with the same shape as sendPersonalData but
     * without living information.
     */
    override suspend fun sendWorkData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        publicKey: String?
    ): Result<CashCreditDomain> {
        return callApi(mapper) {
            networkApi.getActualOpenCashCreditStep(
                CashCreditRequestBody(
                    step = step,
                    orderId = orderId,
                    fields = fields.map { field -> Field(id = field.key, value = field.value) },
                    publicKey = publicKey
                )
            ).mapToDomainModel()
        }
    }
}
