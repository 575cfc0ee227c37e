/*
 * Exposes rates of a given type from GetRatesUseCase in two ways. ratesSource hands the flow to a
 * caller, while subscribeRates collects it itself and pushes each result into ratesResult.
 */
package com.bank

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.rates.Rates
import com.bank.domain.usecase.rates.GetRatesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RatesViewModel(
    private val getRatesUseCase: GetRatesUseCase
) : ViewModel() {

    val ratesResult = LiveEvent<Result<List<Rates>>>()

    /**
     * Screens add the flow of ratesSource to it while their rates switch is on.
     */
    val ratesLive = MediatorLiveData<Result<List<Rates>>>()

    fun ratesSource(type: String): Flow<Result<List<Rates>>> = getRatesUseCase(type)

    fun subscribeRates(type: String) {
        viewModelScope.launch {
            // Each call launches a new collector in viewModelScope, and it keeps running until the
            // view model is cleared.
            getRatesUseCase(type).collect { ratesResult.value = it }
        }
    }
}
