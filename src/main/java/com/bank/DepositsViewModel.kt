package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.deposits.DepositsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class DepositsViewModel(
    val depositsUseCase: DepositsUseCase,
    val sharedEventRepository: SharedEventRepository,
) : ViewModel() {

    /**
     * Holds the result of loading deposit products.
     */
    val depositsProducts = LiveEvent<Result<List<DepositsProductsDomain>>>()
    /**
     * Holds the calculator result; both are LiveEvent values, which suggests each result is
     * delivered as a single event.
     */
    val calculatorResult = LiveEvent<Result<CalculatorModelDomain>>()

    /**
     * The opened deposits as stored locally (DepositsUseCase.getDepositsFromRoom), and the error of
     * a failed server refresh.
     */
    val depositsResult = MutableLiveData<Result<List<DepositsDomain>>>()
    /** True while a server refresh of the deposits runs. */
    val loadingState = MutableLiveData<Boolean>()
    /** Whether the stored deposits list is empty. */
    val emptyState = MutableLiveData<Boolean>()
    /**
     * Each value asks the server for the deposits again. A plain LiveData, so a value set before
     * [handleRefreshCoroutine] starts collecting is still picked up.
     */
    val refreshTrigger = MutableLiveData<Unit>()

    private var subscriptionJob: Job? = null
    private var refreshJob: Job? = null

    /** Publishes every list of the Room store to depositsResult and its emptiness to emptyState. */
    fun handleSubscriptionCoroutine() {
        if (subscriptionJob?.isActive == true) return
        subscriptionJob = viewModelScope.launch {
            depositsUseCase.getDepositsFromRoom().collect { result ->
                if (result.status == Result.Status.SUCCESS) emptyState.value = result.data.isNullOrEmpty()
                depositsResult.value = result
            }
        }
    }

    /**
     * Reloads the deposits from the server on every refreshTrigger value; the new list reaches
     * depositsResult through the Room subscription, a failure is posted there as is.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun handleRefreshCoroutine() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            refreshTrigger.asFlow()
                .flatMapLatest { depositsUseCase.getDepositsFromServer() }
                .collectLatest { result ->
                    loadingState.value = result.status == Result.Status.LOADING
                    if (result.status == Result.Status.ERROR) depositsResult.value = Result.failure(result.error!!)
                }
        }
    }
}
