package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.Parcelable
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import kotlinx.coroutines.launch

/**
 * Tells the account screens whether balances are to be hidden, from the masked-balance setting,
 * and how strongly hidden balances are blurred.
 */
class AccountViewModel(
    val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    private val blurSettingsUseCase: BlurSettingsUseCase,
    private val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
) : ViewModel() {

    private val _accountState = MutableLiveData<Boolean>()

    /** True while balances are hidden; set by [loadAccounts]. */
    val accountState: LiveData<Boolean> = _accountState

    /** The live masked-card setting: each change of the setting is delivered. */
    val accountEvent: LiveData<Boolean> get() = isMaskedBalanceUseCase.isMaskedCard

    /** Whether blur is on and its radius. */
    val blurSettings: LiveData<Pair<Boolean, Float>> get() = blurSettingsUseCase.blurSettings

    /** Reads the current masked-balance setting into [accountState]. */
    fun loadAccounts() {
        _accountState.value = isMaskedBalanceUseCase.isMaskedSetting
    }

    private val _myAccountsAndCards = MutableLiveData<List<Parcelable>>()

    /** The user's usable cards, then accounts (blocked ones left out), as stored; set by [getMyAccountsAndCards]. */
    val myAccountsAndCardsLiveData: LiveData<List<Parcelable>> = _myAccountsAndCards

    /** Follows the stored cards and accounts into [myAccountsAndCardsLiveData]. */
    fun getMyAccountsAndCards() {
        viewModelScope.launch {
            getCardsAndAccountsUseCase.getCardsAndAccountFromRoom().collect { result ->
                result.data?.let { _myAccountsAndCards.value = it.getAll() }
            }
        }
    }
}
