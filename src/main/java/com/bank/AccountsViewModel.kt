/*
 * Exposes the accounts refresh status and the balance-masking setting to the UI. getAccounts
 * launches a coroutine that copies each Result emitted by the server refresh into accountsResult,
 * so observers see every state that refresh reports. maskedBalance is handed straight through from
 * the use case.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AccountsViewModel(
    private val getAccountsUseCase: GetAccountsUseCase,
    val sharedEventRepository: SharedEventRepository,
    val isMaskedBalanceUseCase: IsMaskedBalanceUseCase
) : ViewModel() {

    private val _viewState = LiveEvent<Any>()
    private val _command = LiveEvent<Any>()
    private val _showSnackBar = LiveEvent<Any>()
    private val _error = LiveEvent<Any>()

    private val sharedEvents = sharedEventRepository.sharedEventsFlow.asLiveData()

    /**
     * This is the use case's own LiveData reference, not a copy, so observers here see its updates
     * directly.
     */
    val maskedBalance: LiveData<Boolean> = isMaskedBalanceUseCase.isMaskedCard

    /** Status of the last accounts refresh from the server (getAccounts). */
    val accountsResult = MutableLiveData<Result<Unit>>()

    /** Refreshes the accounts from the server; the accounts themselves are then read from Room. */
    fun getAccounts() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting value needs, and cancels
            // this collection when the ViewModel is cleared; every call starts another collection.
            getAccountsUseCase.getAccountFromServer().collectLatest { accountsResult.value = it }
        }
    }

}
