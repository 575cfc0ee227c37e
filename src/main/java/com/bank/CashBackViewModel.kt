package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.usecase.cashback.CashBackUseCase
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CashBackViewModel(
    val useCase: CashBackUseCase,
) : ViewModel() {

    val cashbackType = "CASHBACK"
    val charityType = "CHARITY"

    val categoriesState = LiveValue<Result<List<CashBackCategoryDomain>>>()
    val charityCategoriesState = LiveValue<Result<List<CashBackCategoryDomain>>>()
    val infoState = LiveValue<Result<CashbackInfoScreen>>()
    val loyaltyState = LiveValue<Result<LoyaltyInfo>>()
    val statementsState = LiveValue<Result<List<CashbackStatement>>>()
    val reportState = LiveValue<Result<List<CashBackCategoryDomain>>>()
    val periodCategoriesState = LiveValue<Result<List<PeriodCategory>>>()
    val selectedPeriod = MutableStateFlow<Pair<String, String>?>(null)
    var currentValue: Any = InitialValue
    var hasCache: Boolean? = false
    var hasPendingRefresh: Boolean? = false

    /** The loyalty info the cashback screen shows; the same live value as [loyaltyState]. */
    val state get() = loyaltyState

    /** The periods' categories last loaded into [periodCategoriesState]; empty before a success. */
    val periodCategories: List<PeriodCategory> get() = periodCategoriesState.value?.data.orEmpty()

    /** Set from the cashback screen's start options: open the category choice, then the charity choice, once. */
    var pendingFirstAction: Boolean? = null
    var pendingSecondAction: Boolean? = null

    val cashbackActionState = LiveValue<Result<Unit>>()
    val actionState = LiveValue<Result<Unit>>()
    val operationState = LiveValue<Result<Unit>>()
    val surprisesCategoryResponse = LiveValue<Result<Unit>>()
    val progress = LiveValue<Boolean>()

    val today: String
    val monthStart: String

    init {
        val now = Calendar.getInstance()
        // "yyy" prints the full year, since only "yy" truncates to two digits. Default locale and
        // time zone apply.
        val fmt: DateFormat = SimpleDateFormat("yyy-MM-dd")
        // Computed once at construction, so today and monthStart stay fixed if the view model
        // outlives the day.
        today = fmt.format(now.time)
        // Same calendar, moved to day 1, giving the current month's first day in the same format.
        now.set(Calendar.DAY_OF_MONTH, 1)
        monthStart = fmt.format(now.time)
    }

    fun getCharityCategories() {
        // Each emission replaces the state value. Collection lasts until viewModelScope is
        // cancelled.
        viewModelScope.launch { useCase.getCategories("", charityType).collect { charityCategoriesState.value = it } }
    }

    /** Subscribes the charity category: progress while loading, then the result for the details screen. */
    fun loadCategory(catId: String) {
        viewModelScope.launch {
            useCase.subscribeCharityCategory(catId).collect {
                progress.value = it.status == Result.Status.LOADING
                surprisesCategoryResponse.value = it
            }
        }
    }

    fun getCategories() {
        viewModelScope.launch { useCase.getCategories("", cashbackType).collect { categoriesState.value = it } }
    }

    /** Makes [categories] the chosen cashback categories; on success the periods, loyalty info and categories are loaded again. */
    fun setCashBackCategories(categories: List<CashBackCategoryDomain>) {
        viewModelScope.launch {
            useCase.setCashBackCategories(categories).collect {
                cashbackActionState.value = it
                if (it.status == Result.Status.SUCCESS) {
                    getPeriods()
                    getLoyaltyInfo()
                    getCategories()
                }
            }
        }
    }

    fun getLoyaltyInfo() {
        viewModelScope.launch { useCase.getLoyaltyInfo().collect { loyaltyState.value = it } }
    }

    /** Loads the periods' categories from the month start up to today. */
    fun getPeriods() {
        viewModelScope.launch { useCase.getPeriods(null, today, monthStart).collect { periodCategoriesState.value = it } }
    }

    fun getInfo(ref: String) {
        viewModelScope.launch { getInfoDetailsCoroutine(ref) }
    }
}

/**
 * Marks currentValue as not yet set, since any value, null included, may be set later.
 */
private object InitialValue
