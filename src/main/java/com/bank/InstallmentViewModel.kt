package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase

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
    val headerFlow = box(null)
    val navigationEvents = LiveEvent<InstallmentAmountType>()

    /**
     * Starts from a default-constructed header, never null.
     */
    var installmentHeader = InstallmentHeaderItem()
}
