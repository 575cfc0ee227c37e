package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import kotlinx.coroutines.launch

class RedistributeViewModel(
    private val getCustomerCreditsUseCase: GetCustomerCreditsUseCase
) : ViewModel() {

    /**
     * False while a change of limits is being sent (the save button waits), true once it is answered.
     */
    val limitsResult = LiveEvent<Boolean>()

    /** Each state of the change of limits: progress, the success sheet or the error. */
    val changeLimitsResult = LiveEvent<Result<Unit>>()

    fun changeLimits(creditContractID: Int, installmentLimit: Double, credCardLimit: Double) {
        viewModelScope.launch {
            getCustomerCreditsUseCase.redistributeCreditLimits(creditContractID, installmentLimit, credCardLimit)
                .collect {
                    limitsResult.value = it.status != Result.Status.LOADING
                    changeLimitsResult.value = it
                }
        }
    }
}
