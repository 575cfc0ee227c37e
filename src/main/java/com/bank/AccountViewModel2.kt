/*
 * Exposes the masked-balance setting as an observable event. observeMaskedBalance launches a
 * coroutine in the view model's scope that turns the use case's isMaskedCard LiveData into a flow
 * and writes each value into maskedState, which callers read through maskedState2.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.bank.domain.usecase.settings.BlurSettingsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase

import kotlinx.coroutines.launch

class AccountViewModel2(
    private val maskedBalanceUseCase: IsMaskedBalanceUseCase,
    private val blurSettingsUseCase: BlurSettingsUseCase
) : ViewModel() {

    private val maskedState = LiveEvent<Boolean>()
    val maskedState2: LiveEvent<Boolean> = maskedState

    val blurState = LiveEvent<Pair<Boolean, Float>>()

    /**
     * Nothing is delivered until this is called. Each call starts another collector, so calling it
     * twice writes every value twice. Collection ends when viewModelScope is cancelled.
     */
    fun observeMaskedBalance() {
        viewModelScope.launch {
            maskedBalanceUseCase
                .isMaskedCard
                .asFlow()
                .collect { maskedState.value = it }
        }
    }
}
