package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.deposits.DepositsUseCase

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
}
