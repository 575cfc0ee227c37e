package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase

/**
 * Tells the account screens whether balances are to be hidden, from the masked-balance setting,
 * and how strongly hidden balances are blurred.
 */
class AccountViewModel(
    val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    private val blurSettingsUseCase: BlurSettingsUseCase,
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
}
