package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase

class CreditsViewModel(
    val getCustomerCreditsUseCase: GetCustomerCreditsUseCase,
    val profileUseCase: GetProfileUseCase
) : ViewModel() {

    /**
     * Single-delivery events for the installment-opening result and for error text meant for
     * display.
     */
    val openInstallmentResult = LiveEvent<Result<OpenInstallmentDomainData>>()
    val errorMessageEvent = LiveEvent<String>()

}
