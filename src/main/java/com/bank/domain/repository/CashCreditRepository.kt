/*
 * Declares the suspend calls of a step-by-step cash credit application. Each call returns its
 * outcome wrapped in Result. The step calls take a nullable step and a nullable publicKey, most of
 * them also take a nullable orderId, and every one answers with CashCreditDomain. Product listing,
 * calculator models and the details screen sit alongside them with their own return types.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashcredit.CashCreditDomain
import com.bank.domain.model.cashcredit.CreditProductsDomain

interface CashCreditRepository {
    /**
     * Yields Result<Unit>, so the caller learns only whether the check succeeded.
     */
    suspend fun crsCheck(isCrs: Boolean): Result<Unit>
    suspend fun getCreditProducts(ref: String): Result<CreditProductsDomain>

    /**
     * The only step call without an orderId. Ids, amount and term are all nullable strings, so the
     * signature does not fix their formats.
     */
    suspend fun sendSelectedProductData(
        step: String?,
        productId: String?,
        productCode: String?,
        submitAmount: String?,
        term: String?,
        publicKey: String?,
    ): Result<CashCreditDomain>

    suspend fun sendGeoData(
        step: String?,
        orderId: String?,
        deviceInfo: DeviceInfoDomain?,
        publicKey: String?
    ): Result<CashCreditDomain>

    /**
     * type is the only non-null parameter among the step calls.
     */
    suspend fun getCurrentStep(
        orderId: String?,
        step: String?,
        email: String?,
        type: String,
        publicKey: String?
    ): Result<CashCreditDomain>

    /**
     * Values are typed Any, so the map's contents are not checked by the compiler.
     */
    suspend fun sendWorkData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        publicKey: String?
    ): Result<CashCreditDomain>

    /**
     * Needs a non-null certificate string and a mutable ArrayList of files, while fieldMap holds
     * strings only.
     */
    suspend fun sendSignedDocsData(
        step: String?,
        orderId: String?,
        listCertificateBase64: ArrayList<FilesData>,
        base64EncodeCert: String,
        publicKey: String?,
        fieldMap: Map<String, String>,
        deviceInfo: DeviceInfoDomain?
    ): Result<CashCreditDomain>

    suspend fun sendPersonalData(
        step: String?,
        orderId: String?,
        fields: Map<String, Any>,
        livingInfo: LivingInfoDomain?,
        publicKey: String?
    ): Result<CashCreditDomain>

    suspend fun sendSelfieData(
        step: String?,
        orderId: String?,
        content: String?,
        publicKey: String?
    ): Result<CashCreditDomain>

    /**
     * fields is an ordered list of pairs, not a map, so repeated keys and their order are kept.
     */
    suspend fun sendConfirmPersonalData(
        step: String?,
        orderId: String?,
        confirm: Boolean,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain>

    suspend fun sendContactPersonData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain>

    suspend fun sendConfirmConfirmCashCreditData(
        step: String?,
        orderId: String?,
        fields: List<Pair<String, String>>,
        publicKey: String?
    ): Result<CashCreditDomain>

    /**
     * productID may be null.
     */
    suspend fun getCalculatorModels(productID: String?): Result<CashCreditDomain>

    /**
     * Returns the same CashbackInfoScreen type as the deposit promotion and limit details calls.
     */
    suspend fun getCashCreditDetails(ref: String): Result<CashbackInfoScreen>
}
