package com.bank.domain.usecase.utilities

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
import kotlinx.coroutines.flow.Flow

/***
 * [UtilitiesUseCase] интерфейс на поставщиков коммунальных платежей и хранилища данных для коммунальных платежей
 */
interface UtilitiesUseCase {

    /**
     * [getUtilitiesCategories] получает категории коммунального платежа
     */
    fun getUtilitiesCategories(): Flow<Result<List<UtilityCategory>>>

    /***
     * [getUtilityProviders] получает данные о компаниях, предоставляющих услугу [categoryCode] в регионе [regionCode]
     */
    fun getUtilityProviders(
        categoryCode: String,
        regionCode: Int,
    ): Flow<Result<List<UtilityProvider>>>

    /***
     * [getUtilityRegions] получает список регионов
     */
    fun getUtilityRegions(): Flow<Result<List<UtilityRegion>>>

    /**
     * [getTotalFee] получение суммы комиссии перед проведением платежа
     */
    suspend fun getTotalFee(
        receiver: String,
        sender: String,
        amount: Double,
    ): Flow<Result<Double>>

    /**
     * [getAutocompleteValues] Получение возможных значений для автозаполнения по id поля [fieldId]
     */
    fun getAutocompleteValues(
        fieldId: Int
    ): Flow<Result<List<AutocompleteValue>>>

    /**
     * [confirmPayment] метод для подтверждения и отсылки запроса на оплату аккаунта [sid]
     *   c id транзакции [externalID], по услуге [accountCode], [fieldSetCode], [fieldMap]
     *  [accountCode] - код аккаунта
     *  [fieldSetCode] - кода набора полей
     *  [fieldMap] - пары id поля - значение
     *  в количестве [amount] [amountMode]
     */
    suspend fun confirmPayment(
        externalID: String,
        sid: String,
        accountCode: String,
        fieldSetCode: String,
        fieldMap: Map<String, Pair<String, String>>,
        amount: Double,
        amountMode: Int? = null,
        bankAccount: String? = null,
        plasticID: String? = null,
        productId: String? = null,
        paymentInfo: PayInfo?,
        utilityRegion: UtilityRegion? = null,
    ): Flow<Result<Unit>>

    /**
     * [checkCommunalFee] проверка платежа c аккаунтом [accountCode] на сумму [amount] на наличие комиссии
     */
    suspend fun checkCommunalFee(
        accountCode: String,
        amount: Double,
    ): Flow<Result<CommunalCheckFee>>

    /***
     * [getMultiCheckValues] получение значений для мульти чека по аккаунту [accountCode], списку полей [fieldMap], коду [fieldSetCode]
     */
    suspend fun getMultiCheckValues(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        bankAccount: String? = null,
        plasticID: String? = null,
    ): Flow<Result<MulticheckAutoFields>>

    /***
     * [getCommunalPaymentHistory] получение истории платежей по коду компании [accountCode] c даты [dateFrom] до даты [dateTo]
     */
    suspend fun getCommunalPaymentHistory(
        dateFrom: String,
        dateTo: String,
        accountCode: String,
        productId: String,
    ): Flow<Result<CommunalPaymentHistory>>

    /***
     * [checkPaymentData] проверка данных для платежа по аккаунту [accountCode] с полями [fieldMap], набором полей [fieldSetCode]
     * @return [UtilityPayCheckResponse]
     */
    suspend fun checkPaymentData(
        fieldMap: Map<String, Pair<String, String>>?,
        fieldSetCode: String,
        accountCode: String,
        amount: Double,
        bankAccount: String? = null,
        plasticID: String? = null,
    ): Flow<Result<UtilityPayCheckResponse>>

    /***
     * [getUtilityProvider] получение данных об аккаунте c кодом [accountCode]
     * @return [List<UtilityProvider>]
     */
    suspend fun getUtilityProvider(accountCode: String): Flow<Result<List<UtilityProvider>>>
    /***
     * [getOtherPayCategories] получение прочих категорий платежей
     * @return [List<UtilityCategory>]
     */
    suspend fun getOtherPayCategories(): Flow<Result<List<UtilityCategory>>>

    /**
     * [confirmPaymentAllProducts] подтверждение платежа по всем продуктам [utilityCheckProducts]
     * @param utilityCheckProducts - сервисы, которые есть на аккаунте. Пример: свет/вода/пеня
     * @param utilityCheckData - данные об аккаунте
     * @param bankAccount - номер счета
     * @param plasticID - идентификатор пластика
     * @param utilityRegion - регион
     */
    suspend fun confirmPaymentAllProducts(
        utilityCheckProducts: List<UtilityCheckProduct>,
        utilityCheckData: UtilityCheckData,
        bankAccount: String? = null,
        plasticID: String? = null,
        utilityRegion: UtilityRegion? = null,
    ): Flow<Result<Unit>>
}
