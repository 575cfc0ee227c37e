/*
 * Adapts the utilities-payment repository interface to the network API by building request objects
 * from domain arguments and mapping responses back to domain models. Every method hands its work
 * to callApi together with the shared CloudErrorMapper, and callApi produces the returned Result.
 * The calls cover catalogue lookups (categories, regions, providers, autocomplete values), a fee
 * check, field prefill and payment validation, then single or per-product payment confirmation and
 * history. Field maps from callers are turned into a FieldSet the same way everywhere: each entry
 * key plus its pair's two strings become one FieldItem.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.utilities.CommunalCheckFeeRequest
import com.bank.data.network.model.utilities.CommunalCheckRequest
import com.bank.data.network.model.utilities.CommunalPayListRequest
import com.bank.data.network.model.utilities.CommunalPayRequest
import com.bank.data.network.model.utilities.CommunalPaymentHistoryRequest
import com.bank.data.network.model.utilities.FieldItem
import com.bank.data.network.model.utilities.FieldSet
import com.bank.data.network.model.utilities.PayInfoData
import com.bank.data.network.model.utilities.PayInfoMeter
import com.bank.data.preferences.SecurePrefs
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
import com.bank.domain.repository.UtilitiesRepository
import java.util.UUID

/**
 * Holds no mutable state; securePrefs is read only when mapping the payment history response.
 */
internal class UtilitiesRepositoryImpl(
    private val networkApi: NetworkApi,
    private val securePrefs: SecurePrefs,
    private val mapper: CloudErrorMapper,
) : UtilitiesRepository {

    /**
     * Uses the same categories endpoint as getUtilitiesCategories, and differs from it only by
     * passing true instead of relying on the default argument.
     */
    override suspend fun getOtherPayCategories(): Result<List<UtilityCategory>> {
        return callApi(mapper) { networkApi.getUtilitesCategories(true).mapToDomainModel() }
    }

    override suspend fun getUtilitiesCategories(): Result<List<UtilityCategory>> {
        return callApi(mapper) { networkApi.getUtilitesCategories().mapToDomainModel() }
    }

    override suspend fun getUtilityProvider(accountId: String): Result<List<UtilityProvider>> {
        // The String-to-Int conversion runs inside the callApi block, so a non-numeric id such as
        // "12a" throws NumberFormatException there, before any request is sent.
        return callApi(mapper) { networkApi.getUtilityAccount(accountId.toInt()).mapToDomainModel() }
    }

    override suspend fun getUtilityProviders(
        categoryName: String,
        regionCode: Int,
    ): Result<List<UtilityProvider>> {
        return callApi(mapper) {
            networkApi.getUtilitiesAccounts(categoryName, regionCode).mapToDomainModel()
        }
    }

    override suspend fun getUtilityRegions(): Result<List<UtilityRegion>> {
        return callApi(mapper) { networkApi.getUtilityRegions().mapToDomainModel() }
    }

    override suspend fun getAutocompleteValues(fieldId: Int): Result<List<AutocompleteValue>> {
        return callApi(mapper) { networkApi.getAutocompleteValues(fieldId).mapToDomainModel() }
    }

    override suspend fun checkCommunalFee(
        accountCode: String,
        amount: Double,
    ): Result<CommunalCheckFee> {
        return callApi(mapper) {
            // The fee request carries only the account code and the amount, with no field set.
            val request = CommunalCheckFeeRequest(accountCode, amount)
            networkApi.checkCommunalFee(request).mapToDomainModel()
        }
    }

    override suspend fun getMultiCheckValues(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        bankAccount: String?,
        plasticID: String?,
    ): Result<MulticheckAutoFields> {
        return callApi(mapper) {
            // A null fieldMap yields a FieldSet whose fields are null rather than an empty list;
            // an entry "acc" to ("123", "text") becomes FieldItem("acc", "123", "text").
            val fieldSet = FieldSet(
                code = fieldSetCode,
                fields = fieldMap?.map { (key, pair) ->
                    FieldItem(key, pair.first, pair.second)
                },
            )
            // Each call gets a fresh random UUID as externalID. Amount and amountMode stay null
            // because this request only asks for field values. The unnamed sixth argument is
            // passed positionally and is null.
            val request = CommunalCheckRequest(
                externalID = UUID.randomUUID().toString(),
                accountCode = accountCode,
                fieldSet = fieldSet,
                amount = null,
                amountMode = null,
                null,
                bankAccount = bankAccount,
                plasticID = plasticID,
            )
            // When the response has no multiCheck block, an empty MulticheckAutoFields built with
            // its default constructor is returned instead of null.
            networkApi.getMultiCheckFields(request).mapToDomainModel().multiCheck
                ?: MulticheckAutoFields()
        }
    }

    override suspend fun checkPayment(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        amount: Double,
        amountMode: Int?,
        bankAccount: String?,
        plasticID: String?,
    ): Result<UtilityPayCheckResponse> {
        return callApi(mapper) {
            // The field set is built the same way as in getMultiCheckValues, and a null map again
            // gives null fields.
            val fieldSet = FieldSet(
                code = fieldSetCode,
                fields = fieldMap?.map { (key, pair) ->
                    FieldItem(key, pair.first, pair.second)
                },
            )
            // This request differs from the one in getMultiCheckValues only in carrying the amount
            // and an amountMode, where a null mode is sent as 0.
            val request = CommunalCheckRequest(
                externalID = UUID.randomUUID().toString(),
                accountCode = accountCode,
                fieldSet = fieldSet,
                amount = amount,
                amountMode = amountMode ?: 0,
                null,
                bankAccount = bankAccount,
                plasticID = plasticID,
            )
            // The validation response is mapped directly, so any sid or externalID the
            // confirmation needs must be taken from the returned model by the caller.
            networkApi.checkUtilityPayValidity(request).mapToDomainModel()
        }
    }

    override suspend fun confirmPayment(
        externalID: String,
        sid: String,
        accountCode: String,
        fieldSetCode: String,
        fieldMap: Map<String, Pair<String, String>>,
        amount: Double,
        amountMode: Int?,
        bankAccount: String?,
        plasticID: String?,
        productId: String?,
        paymentInfo: PayInfo?,
    ): Result<Unit> = callApi(mapper) {
        // Unlike the check methods, this one takes a non-null fieldMap, and the externalID is
        // supplied by the caller rather than generated. A null paymentInfo still sends a
        // PayInfoData with a null id and null meters; it is not omitted.
        networkApi.confirmCommunalPay(
            CommunalPayRequest(
                externalID = externalID,
                sid = sid,
                accountCode = accountCode,
                fieldSet = FieldSet(
                    code = fieldSetCode,
                    fields = fieldMap.map { (key, pair) ->
                        FieldItem(key, pair.first, pair.second)
                    },
                ),
                amount = amount,
                amountMode = amountMode ?: 0,
                bankAccount = bankAccount,
                plasticID = plasticID,
                productId = productId,
                paymentInfo = PayInfoData(
                    id = paymentInfo?.id,
                    meters = paymentInfo?.meters?.map { meter ->
                        PayInfoMeter(
                            id = meter.id,
                            oldValue = meter.oldValue,
                            newValue = meter.newValue,
                            amount = meter.amount,
                        )
                    },
                ),
            ),
        )
    }

    override suspend fun confirmCommunalPayProducts(
        utilityCheckProducts: List<UtilityCheckProduct>,
        utilityCheckData: UtilityCheckData,
        bankAccount: String?,
        plasticID: String?,
    ): Result<Unit> {
        return callApi(mapper) {
            // Sends one batch holding one CommunalPayRequest per product. For example, two
            // products give two requests that share sid, accountCode and field set from
            // utilityCheckData but have different random externalIDs and each product's own
            // amount. An empty product list sends an empty data list.
            networkApi.confirmCommunalPayProducts(
                request = CommunalPayListRequest(
                    data = utilityCheckProducts.map { product ->
                        CommunalPayRequest(
                            externalID = UUID.randomUUID().toString(),
                            sid = utilityCheckData.sid,
                            accountCode = utilityCheckData.accountCode,
                            fieldSet = FieldSet(
                                code = utilityCheckData.fieldSetCode,
                                fields = utilityCheckData.fields.map {
                                    // Field entries from the check data are converted exactly as
                                    // the fieldMap entries are in the other methods.
                                    FieldItem(it.key, it.value.first, it.value.second)
                                },
                            ),
                            amount = product.amount,
                            amountMode = 0,
                            bankAccount = bankAccount,
                            plasticID = plasticID,
                            productId = product.productId,
                            paymentInfo = PayInfoData(
                                id = product.productId,
                                meters = product.meters.map { meter ->
                                    PayInfoMeter(
                                        id = meter.id,
                                        oldValue = meter.oldValue,
                                        newValue = meter.newValue,
                                        amount = meter.amount
                                    )
                                }
                            )
                        )
                    }
                ),
            )
        }
    }

    override suspend fun gatCommunalPaymentHistory(
        dateFrom: String,
        dateTo: String,
        accountCode: String,
        productId: String,
    ): Result<CommunalPaymentHistory> {
        return callApi(mapper) {
            // Dates are passed through as strings with no parsing or range check, so their format
            // is whatever the caller supplies.
            val request = CommunalPaymentHistoryRequest(dateFrom, dateTo, accountCode, productId)
            // The history mapper receives securePrefs, and this is the only place in the
            // repository that uses it.
            networkApi.getCommunalPaymentHistory(request).mapToDomainModel(securePrefs)
        }
    }
}
