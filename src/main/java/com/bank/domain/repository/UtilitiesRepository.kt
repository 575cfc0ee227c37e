/*
 * Declares the utility and other payment operations. Lookup calls return categories, regions,
 * providers by category and region code or by account, and autocomplete values for a field.
 * Payments go through a check step that returns a response, then a confirm step that returns only
 * success or failure. Fee checks, multi-check field values and payment history sit beside them.
 * Fields travel as a map from a key to a pair of strings, and the paying source is given as an
 * optional bank account or an optional plastic ID.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.AutocompleteValue
import com.bank.domain.model.utilities.CommunalCheckFee
import com.bank.domain.model.utilities.CommunalPaymentHistory
import com.bank.domain.model.utilities.MulticheckAutoFields
import com.bank.domain.model.utilities.PayInfo
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityCheckProduct
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.model.utilities.UtilityRegion

interface UtilitiesRepository {

    suspend fun getUtilitiesCategories(): Result<List<UtilityCategory>>

    suspend fun getOtherPayCategories(): Result<List<UtilityCategory>>

    suspend fun getUtilityRegions(): Result<List<UtilityRegion>>

    suspend fun getUtilityProviders(categoryName: String, regionCode: Int): Result<List<UtilityProvider>>

    suspend fun getUtilityProvider(accountId: String): Result<List<UtilityProvider>>

    suspend fun getAutocompleteValues(fieldId: Int): Result<List<AutocompleteValue>>

    /**
     * The field map may be null here but is required in confirmPayment. amountMode defaults to
     * null here, while confirmPayment makes callers pass it explicitly, even if only as null.
     */
    suspend fun checkPayment(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        amount: Double,
        amountMode: Int? = null,
        bankAccount: String? = null,
        plasticID: String? = null
    ): Result<UtilityPayCheckResponse>

    /**
     * Dates are plain strings, so this signature enforces no format or ordering between dateFrom
     * and dateTo.
     */
    suspend fun gatCommunalPaymentHistory(
        dateFrom: String,
        dateTo: String,
        accountCode: String,
        productId: String
    ): Result<CommunalPaymentHistory>

    /**
     * Confirms a batch of products against one shared check result in a single call. It returns
     * Unit, so success carries no data.
     */
    suspend fun confirmCommunalPayProducts(
        utilityCheckProducts: List<UtilityCheckProduct>,
        utilityCheckData: UtilityCheckData,
        bankAccount: String? = null,
        plasticID: String? = null
    ): Result<Unit>

    suspend fun confirmPayment(
        externalID: String,
        sid: String,
        accountCode: String,
        fieldSetCode: String,
        fieldMap: Map<String, Pair<String, String>>,
        amount: Double,
        amountMode: Int?,
        bankAccount: String? = null,
        plasticID: String? = null,
        productId: String?,
        paymentInfo: PayInfo?,
    ): Result<Unit>

    suspend fun checkCommunalFee(accountCode: String, amount: Double): Result<CommunalCheckFee>

    /**
     * Takes the same field, account and source arguments as checkPayment but no amount, returning
     * auto-filled values for a multi-check form.
     */
    suspend fun getMultiCheckValues(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        bankAccount: String? = null,
        plasticID: String? = null
    ): Result<MulticheckAutoFields>
}
