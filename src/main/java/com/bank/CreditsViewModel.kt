package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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

    /** Fetches the profile from the server; the stored profile is renewed with it. */
    fun loadProfile() {
        viewModelScope.launch {
            profileUseCase.subscribeProfile().collect()
        }
    }

    /**
     * Opens an installment of [amount] a month on [amountNet] for the credit [creditContractId];
     * every state of the request goes to openInstallmentResult.
     */
    fun openInstallmentLoan(
        creditContractId: Int,
        typeCode: String,
        amount: Double,
        amountNet: Double,
        operationId: String?,
        transactionId: String?,
        email: String
    ) {
        viewModelScope.launch {
            getCustomerCreditsUseCase.openCredit(
                creditContractId, typeCode, amount, amountNet, operationId, transactionId, email
            ).collectLatest { openInstallmentResult.value = it }
        }
    }
}
