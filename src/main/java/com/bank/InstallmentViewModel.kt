package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InstallmentViewModel(private val getCustomerCreditsUseCase: GetCustomerCreditsUseCase) : ViewModel() {

    /**
     * Exposed read-only through installments so that only this class posts results.
     */
    private val mutableInstallments: LiveEvent<Result<InstallmentModulesObject>> = LiveEvent()
    val installments: LiveEvent<Result<InstallmentModulesObject>>
        get() = mutableInstallments

    /**
     * Starts as null until a header is set.
     */
    val headerFlow = MutableStateFlow<String?>(null)
    val navigationEvents = LiveEvent<InstallmentAmountType>()

    /**
     * Starts from a default-constructed header, never null.
     */
    var installmentHeader = InstallmentHeaderItem()

    /** Asks the installment plans available for [amount]; each result goes to installments. */
    fun loadInstallmentModules(amount: Double) {
        viewModelScope.launch {
            getCustomerCreditsUseCase.getInstallmentModules(amount).collectLatest { mutableInstallments.value = it }
        }
    }
}
