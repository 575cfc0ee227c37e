/*
 * Declares the cash credit application operations for the domain layer. It starts with product,
 * detail and calculator lookups. Then come send methods that each submit one kind of applicant
 * data, such as work, personal, contact, geo, selfie and signed documents. Every send method, and
 * getCurrentStep, takes a step and a publicKey and returns a CashCreditScreen in a Flow of Result.
 * All of them except sendSelectedProductData also take an orderId.
 */
package com.bank.domain.usecase.cashcredit

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductsDomain

interface CashCreditUseCase {

    fun getCreditProducts(
        ref: String
    ): Flow<Result<CreditProductsDomain>>

    /**
     * Returns the cashback model CashbackInfoScreen, not a cash credit type.
     */
    fun getCashCreditDetails(
        ref: String
    ): Flow<Result<CashbackInfoScreen>>

    /**
     * productID defaults to null, so callers may omit it.
     */
    fun getCashCreditCalculatorModels(
        productID: String? = null
    ): Flow<Result<CashCreditScreen>>

    /**
     * Returns Unit rather than a screen, unlike the submission methods.
     */
    fun crsCheck(isCrs: Boolean): Flow<Result<Unit>>

    fun sendConfirmConfirmCashCreditData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    /**
     * Combines the certificate files list, a base64 certificate string and a string field map.
     * Here deviceInfo may be null, unlike in sendGeoData.
     */
    fun sendSignedDocsData(
        step: String?,
        orderId: String?,
        listCertificateBase64: ArrayList<FilesData>,
        base64EncodeCert: String,
        publicKey: String?,
        fieldMap: Map<String, String>,
        deviceInfo: DeviceInfoDomain?,
    ): Flow<Result<CashCreditScreen>>

    fun sendSelfieData(
        orderId: String?,
        step: String?,
        content: String,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    fun sendConfirmPersonalData(
        step: String?,
        orderId: String?,
        confirm: Boolean,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    /**
     * The only submission with no orderId; it identifies the choice by productId, productCode,
     * amount and term instead.
     */
    fun sendSelectedProductData(
        step: String?,
        productId: String?,
        productCode: String?,
        submitAmount: String?,
        term: String?,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    /**
     * Fields arrive as a Map, so each key appears once; the Pair lists used by other methods can
     * repeat keys and keep their order.
     */
    fun sendWorkData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    fun sendPersonalData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    /**
     * deviceInfo is required here.
     */
    fun sendGeoData(
        step: String?,
        orderId: String?,
        deviceInfo: DeviceInfoDomain,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    fun sendContactPersonData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>

    /**
     * type is the only parameter that must not be null.
     */
    fun getCurrentStep(
        orderId: String?,
        step: String?,
        email: String?,
        type: String,
        publicKey: String?
    ): Flow<Result<CashCreditScreen>>
}
