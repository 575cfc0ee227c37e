package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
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

    /** The stored customer credits as list rows, one per credit; follows the store while observed. */
    val credits: LiveData<List<CreditsAdapter.ListItem>> =
        getCustomerCreditsUseCase.getCustomerCreditsFromRoom()
            .filter { it.status == Result.Status.SUCCESS }
            .map { result -> result.data.orEmpty().map { CreditsAdapter.ListItem.CreditItem(it) } }
            .asLiveData()

    /** True while [refreshCredits] asks the server. */
    val isRefreshing = MutableLiveData<Boolean>()

    /** Errors of [refreshCredits]. */
    val errors = LiveEvent<Result.Error>()

    /** The stored profile (the first of the list); follows the store while observed. */
    val profile: LiveData<Profile> = liveData {
        profileUseCase.subscribeProfileRoom().collect { result -> result.data?.firstOrNull()?.let { emit(it) } }
    }

    /** Renews the credits from the server; the store then updates [credits]. */
    fun refreshCredits() {
        viewModelScope.launch {
            getCustomerCreditsUseCase.getCustomerCreditsFromServer().collect {
                isRefreshing.value = it.status == Result.Status.LOADING
                if (it.status == Result.Status.ERROR) it.error?.let { error -> errors.value = error }
            }
        }
    }

    /** Fetches the profile from the server; the stored profile is renewed with it. */
    fun loadProfile() {
        viewModelScope.launch {
            profileUseCase.subscribeProfile().collect()
        }
    }

    /**
     * Opens an installment of [amount] a month on [amountNet] for the credit [creditContractId];
     * every state of the request goes to openInstallmentResult, an error's text to errorMessageEvent.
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
            ).collectLatest {
                openInstallmentResult.value = it
                // A refusal reaches the screen as the server's text (InstallmentFragment shows it).
                it.error?.errors?.firstNotNullOfOrNull { e -> (e as? ProtocolError)?.message ?: (e as? Error500)?.message }
                    ?.let { message -> errorMessageEvent.value = message }
            }
        }
    }
}
