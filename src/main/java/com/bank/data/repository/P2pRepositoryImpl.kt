/*
 * Implements the P2P repository: it sends transfer lookups and payments to NetworkApi, maps each
 * response to a domain model and keeps token and confirmation state in SecurePrefs. Every network
 * call runs inside callApi or callApiWithCode with the shared CloudErrorMapper, so callers get a
 * Result instead of a thrown network error. process builds the full transfer request. When the
 * result asks for OTP or PIN confirmation, process also saves that result as JSON. Token methods
 * only read, write or clear SecurePrefs, except savePaymentRequestToken, which derives the stored
 * value first.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.callApiWithCode
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.deposit.DepoCredoGetSendersRequest
import com.bank.data.network.model.iban.OkpoRequest
import com.bank.data.network.model.p2p.Field
import com.bank.data.network.model.p2p.P2pGetFeeRequest
import com.bank.data.network.model.p2p.P2pGetSendersRequest
import com.bank.data.network.model.p2p.StructuredDescriptionFieldSet
import com.bank.data.network.model.p2p.StructuredDescriptionFieldSetBody
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.common.generateRequestToken
import com.bank.domain.model.Result
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.Fee
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.repository.P2pRepository
import com.google.gson.Gson

class P2pRepositoryImpl(
    private val mapper: CloudErrorMapper,
    private val api: NetworkApi,
    private val securePrefs: SecurePrefs
) : P2pRepository {

    /**
     * A single Gson instance per repository, used only by process to serialize a pending
     * confirmation result.
     */
    private val gson = Gson()

    override suspend fun checkIban(iban: String): Result<Iban> =
        callApi(mapper = mapper) {
            api.checkIban(iban = iban).mapToDomainModel()
        }

    /**
     * The whole OKPO list goes in one request; success carries no data, so only failure is
     * informative.
     */
    override suspend fun checkOkpo(okpo: List<String>): Result<Unit> =
        callApi(mapper = mapper) {
            api.checkOkpo(OkpoRequest(okpo = okpo))
        }

    override fun clearPaymentRequestToken() = securePrefs.clearRequestToken()

    /**
     * Unlike the IBAN, fee and card lookups, the senders mapping is given securePrefs, so its
     * result is built with access to stored state.
     */
    override suspend fun getCredoSenders(currencyCode: String): Result<Senders> =
        callApi(mapper = mapper) {
            api.depoCredoGetSenders(DepoCredoGetSendersRequest(currencyCode = currencyCode))
                .mapToDomainModel(securePrefs = securePrefs)
        }

    /**
     * amount is given in amountCurrency, which is sent separately from currency; a null
     * isInstantPayment is passed through unchanged.
     */
    override suspend fun getFee(
        currency: String,
        receiver: String,
        sender: String,
        amount: Double,
        amountCurrency: String,
        isInstantPayment: Boolean?
    ): Result<Fee> =
        callApi(mapper = mapper) {
            api.p2pGetFee(
                P2pGetFeeRequest(
                    currency = currency,
                    receiver = receiver,
                    sender = sender,
                    amount = amount,
                    amountCurrency = amountCurrency,
                    isInstantPayment = isInstantPayment
                )
            ).mapToDomainModel()
        }

    override fun getOneTimeRequestToken(): String? =
        securePrefs.oneTimeRequestToken

    override suspend fun getPaymentCardByPhone(phoneNumber: String): Result<P2pCardInfoByPhoneNumber> =
        callApi(mapper = mapper) {
            api.getPaymentCardByPhoneNumber(phoneNumber = phoneNumber).mapToDomainModel()
        }

    /**
     * Returns the server token without storing it; savePaymentRequestToken stores a value derived
     * from a challenge token instead.
     */
    override suspend fun getPaymentRequestToken(): Result<String> =
        callApi(mapper = mapper) {
            api.getPaymentRequestToken().mapToDomainModel()
        }

    override suspend fun getSenders(receiver: String): Result<Senders> =
        callApi(mapper = mapper) {
            api.p2pGetSenders(P2pGetSendersRequest(receiver = receiver)).mapToDomainModel(securePrefs = securePrefs)
        }

    /**
     * Same request body and mapping as getSenders but a different endpoint, so the two sender
     * lists can differ for the same receiver.
     */
    override suspend fun getSendersForExchange(receiver: String): Result<Senders> =
        callApi(mapper = mapper) {
            api.exchangeGetSenders(P2pGetSendersRequest(receiver = receiver)).mapToDomainModel(securePrefs = securePrefs)
        }

    /**
     * Each pair becomes a Field in list order, first as name and second as value; for example
     * ("purpose", "rent") becomes Field(name = "purpose", value = "rent").
     */
    override suspend fun getStructuredDescription(
        paymentTypeCode: String,
        fieldSet: List<Pair<String, String>>
    ): Result<String> = callApi(mapper = mapper) {
        api.getStructuredDescription(
            StructuredDescriptionFieldSetBody(
                structuredDescriptionFieldSet = StructuredDescriptionFieldSet(
                    code = paymentTypeCode,
                    fields = fieldSet.map { Field(name = it.first, value = it.second) }
                )
            )
        ).mapToDomainModel()
    }

    /**
     * The transfer reuses P2pGetFeeRequest with the extra receiver, description and payee fields
     * filled in. It goes through callApiWithCode rather than callApi.
     */
    override suspend fun process(
        currency: String,
        receiver: String,
        sender: String,
        amount: Double,
        receiverName: String,
        receiverCode: String,
        description: String,
        comment: String,
        amountCurrency: String,
        isActualPayeeEquals: Boolean?,
        actualPayee: ActualPayee?,
        structuredDescriptionFields: StructuredDescriptionFields?,
        isInstantPayment: Boolean?,
        receiverTargetCode: String?,
        paymentReference: String?,
        displayInfo: String?,
        causedByQR: Boolean?,
        formatVersion: String?
    ): Result<PaymentResultDomain> =
        callApiWithCode(mapper = mapper) {
            api.p2pProcess(
                P2pGetFeeRequest(
                    currency = currency,
                    receiver = receiver,
                    sender = sender,
                    amount = amount,
                    amountCurrency = amountCurrency,
                    receiverName = receiverName,
                    receiverCode = receiverCode,
                    description = description,
                    comment = comment,
                    isActualPayeeEquals = isActualPayeeEquals,
                    actualPayee = when (isActualPayeeEquals) {
                        // Only an explicit true leaves out the actual payee. For false or null an
                        // object is always sent; if actualPayee is null it has id null, name ""
                        // and document null.
                        true -> null
                        else -> com.bank.data.network.model.p2p.ActualPayee(
                            id = actualPayee?.id,
                            name = actualPayee?.name.orEmpty(),
                            document = actualPayee?.document?.let {
                                com.bank.data.network.model.p2p.Document(
                                    series = it.series,
                                    number = it.number
                                )
                            }
                        )
                    },
                    isInstantPayment = isInstantPayment,
                    receiverTargetCode = receiverTargetCode,
                    paymentReference = paymentReference,
                    displayInfo = displayInfo,
                    causedByQR = causedByQR,
                    formatVersion = formatVersion,
                    structuredDescriptionFieldSet = structuredDescriptionFields?.let {
                        // Map entries become Fields in the map's iteration order; null
                        // structuredDescriptionFields sends no field set.
                        StructuredDescriptionFieldSet(
                            code = it.code,
                            fields = it.fields.map { field -> Field(name = field.key, value = field.value) }
                        )
                    }
                )
            )
        }.apply {
            // This check runs on the Result after the call returns. Only AcceptOTP or AcceptPin
            // data is written; any other outcome leaves an earlier stored confirmation as it was.
            if (data is PaymentResultDomain.AcceptOTP || data is PaymentResultDomain.AcceptPin) {
                securePrefs.setPendingConfirmation(confirmationJson = gson.toJson(data))
            }
        }

    /**
     * The stored token combines the challenge with the refresh token read from securePrefs at call
     * time, so a later refresh-token change does not update it.
     */
    override suspend fun savePaymentRequestToken(requestChallengeToken: String) =
        securePrefs.setRequestToken(
            generateRequestToken(requestChallengeToken = requestChallengeToken, deviceRefreshToken = securePrefs.refreshToken)
        )

    /**
     * Passing null writes null, replacing any stored one-time token.
     */
    override fun setOneTimeRequestToken(oneTimeRequestToken: String?) {
        securePrefs.oneTimeRequestToken = oneTimeRequestToken
    }

}
