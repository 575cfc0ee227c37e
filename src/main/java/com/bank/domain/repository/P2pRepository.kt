/*
 * Declares the contract for person-to-person transfers: fee lookup, payment submission, sender
 * lists, IBAN and OKPO checks, structured descriptions, card lookup by phone, and two kinds of
 * request token. The suspend calls other than savePaymentRequestToken wrap their outcome in the
 * domain Result type, so callers get failure back through that wrapper. The token accessors at the
 * end mix suspend and plain calls.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.StructuredDescriptionFields
import com.bank.domain.model.p2p.ActualPayee
import com.bank.domain.model.p2p.Fee
import com.bank.domain.model.p2p.P2pCardInfoByPhoneNumber
import com.bank.domain.model.p2p.Senders
import com.bank.domain.model.payment_result.PaymentResultDomain

interface P2pRepository {

    /**
     * amount is a Double paired with amountCurrency, which is a separate parameter from the
     * transfer currency. isInstantPayment defaults to null rather than false.
     */
    suspend fun getFee(
        currency: String,
        receiver: String,
        sender: String,
        amount: Double,
        amountCurrency: String,
        isInstantPayment: Boolean? = null,
    ): Result<Fee>

    /**
     * Only currency, receiver, sender, amount and amountCurrency have no default. The text fields
     * default to empty strings and the optional ones to null. causedByQR defaults to false, so
     * omitting it passes an explicit false.
     */
    suspend fun process(
        currency: String,
        receiver: String,
        sender: String,
        amount: Double,
        receiverName: String = "",
        receiverCode: String = "",
        description: String = "",
        comment: String = "",
        amountCurrency: String,
        isActualPayeeEquals: Boolean? = null,
        actualPayee: ActualPayee? = null,
        structuredDescriptionFields: StructuredDescriptionFields? = null,
        isInstantPayment: Boolean? = null,
        receiverTargetCode: String? = null,
        paymentReference: String? = null,
        displayInfo: String? = null,
        causedByQR: Boolean? = false,
        formatVersion: String? = null,
    ): Result<PaymentResultDomain>

    suspend fun getSenders(receiver: String): Result<Senders>

    suspend fun checkIban(iban: String): Result<Iban>

    suspend fun checkOkpo(okpo: List<String>): Result<Unit>

    suspend fun getStructuredDescription(paymentTypeCode: String,
                                         fieldSet: List<Pair<String, String>>): Result<String>

    suspend fun getSendersForExchange(receiver: String): Result<Senders>

    suspend fun getCredoSenders(currencyCode: String): Result<Senders>

    suspend fun getPaymentCardByPhone(phoneNumber: String): Result<P2pCardInfoByPhoneNumber>

    suspend fun getPaymentRequestToken(): Result<String>

    suspend fun savePaymentRequestToken(requestChallengeToken: String)

    /**
     * Unlike the token getter and saver above, clearing is not suspending, so it can be called
     * outside a coroutine.
     */
    fun clearPaymentRequestToken()

    /**
     * The one-time token is a nullable plain getter and setter pair. The setter's signature
     * accepts null.
     */
    fun getOneTimeRequestToken() : String?
    fun setOneTimeRequestToken(oneTimeRequestToken: String?)

}
