/*
 * Sends cashback operations to NetworkApi: withdrawals and their fee, statements, category lists
 * and selection, charity subscription, loyalty info, info details and period categories. Each
 * method builds a request model from its arguments and runs the network call inside callApi with
 * the shared CloudErrorMapper, so the caller gets a Result. Calls that return data convert the
 * response with mapToDomainModel. The class holds no state beyond its two injected dependencies,
 * and the methods need no order of calls.
 */
package com.bank.data.repository

import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.cashback.CategoryItem
import com.bank.data.network.model.cashback.CharityCategoryRequest
import com.bank.data.network.model.cashback.ChoiceCategoryListRequest
import com.bank.data.network.model.cashback.GetLoyaltyRequest
import com.bank.data.network.model.cashback.GetPeriodCategoriesRequest
import com.bank.data.network.model.cashback.SetCashbackCategoriesRequest
import com.bank.data.network.model.cashback.WithDrawCashbackRequest
import com.bank.data.network.model.credit.InfoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.cashback.WithdrawDomain
import com.bank.domain.repository.CashBackRepository

class CashBackRepositoryImpl(
    private val networkApi: NetworkApi,
    private val mapper: CloudErrorMapper
) : CashBackRepository {

    override suspend fun commitCashbackWithdraw(
        plasticID: Int?,
        account: String?,
        amount: Double
    ): Result<Unit> = callApi(mapper) {
        val request = WithDrawCashbackRequest(
            plasticID = plasticID,
            account = account,
            amount = amount,
            isOnlyInfo = false
        )
        networkApi.withdrawCashback(request)
    }

    override suspend fun getCashbackStatements(): Result<List<CashbackStatement>> = callApi(mapper) {
        networkApi.getCashbackStatements().mapToDomainModel()
    }

    override suspend fun getCategories(
        accrualCode: String?,
        programCode: String
    ): Result<List<CashBackCategoryDomain>> = callApi(mapper) {
        // A null accrualCode is passed through unchanged alongside the required programCode.
        val request = ChoiceCategoryListRequest(
            programCode = programCode,
            accrualCode = accrualCode
        )
        networkApi.getCashBackCategories(request).mapToDomainModel()
    }

    override suspend fun getInfoDetails(ref: String): Result<CashbackInfoScreen> = callApi(mapper) {
        // The ref goes by position into InfoRequest.
        networkApi.getInfoDetails(
            request = InfoRequest(ref)
        ).mapToDomainModel()
    }

    override suspend fun getLoyaltyInfo(): Result<LoyaltyInfo> = callApi(mapper) {
        // GetLoyaltyRequest is built with no arguments, so every field keeps its default.
        networkApi.getLoyaltyInfo(
            getLoyaltyRequest = GetLoyaltyRequest()
        ).mapToDomainModel()
    }

    override suspend fun getPeriods(
        endDate: String?,
        currentDate: String,
        startOfMonthDate: String
    ): Result<List<PeriodCategory>> = callApi(mapper) {
        networkApi.getPeriodCategories(
            request = GetPeriodCategoriesRequest(
                dateFrom = if (!endDate.isNullOrBlank()) endDate else startOfMonthDate,
                date = currentDate,
                "",
                "CASHBACK"
            )
        ).mapToDomainModel()
    }

    override suspend fun setCategories(
        categories: List<CashBackCategoryDomain>
    ): Result<Unit> = callApi(mapper) {
        // Only categoryId is taken from each domain category and every other field is dropped; an
        // empty input list sends an empty categories list.
        val categoryItems = categories.map {
            CategoryItem(
                categoryId = it.categoryId
            )
        }
        val request = SetCashbackCategoriesRequest(categories = categoryItems)
        networkApi.setCashbackCategories(request)
    }

    override suspend fun subscribeCharityCategory(categoryId: String): Result<Unit> =
        callApi(mapper) {
            // The categoryId string goes by position into the request.
            val request = CharityCategoryRequest(categoryId)
            networkApi.subscribeCharityCategory(request)
        }

    override suspend fun withdrawCashbackFee(
        plasticID: Int?,
        account: String?,
        amount: Double
    ): Result<WithdrawDomain> = callApi(mapper) {
        val request = WithDrawCashbackRequest(
            plasticID = plasticID,
            account = account,
            amount = amount
        )
        // Unlike the commit call, this response is mapped into a WithdrawDomain result for the
        // caller.
        networkApi.getWithdrawFee(request).mapToDomainModel()
    }
}
