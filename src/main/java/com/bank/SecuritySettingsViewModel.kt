/*
 * Saves CVV settings for a card: setCvvSettings launches in viewModelScope, runs the set use case
 * with cvvStatus and the given list, and pushes every emitted Result into the one-shot setResult
 * event.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.SetCardCvvSettingsResult
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.SetCvvSettingsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SecuritySettingsViewModel(
    val setCvvSettingsUseCase: SetCvvSettingsUseCase,
    private val getCvvSettingsUseCase: GetCvvSettingsUseCase,
) : ViewModel() {

    private val _setResult: SingleLiveEvent<Result<SetCardCvvSettingsResult>> =
        SingleLiveEvent()
    /**
     * Exposes the same mutable instance as _setResult rather than a read-only view.
     */
    val setResult: SingleLiveEvent<Result<SetCardCvvSettingsResult>> = _setResult
    private val pendingEvent = SingleLiveEvent<Any>()
    val cvvValue: SingleLiveEvent<Int> = SingleLiveEvent()

    var cvvMode: Int = 0
    var cvvRetries: Int = 0
    var cvvStatus: Int = 0

    /**
     * Saves the settings for the card held in cvvStatus and publishes each result to setResult.
     */
    fun setCvvSettings(settings: List<CardCvvSettings>) {
        viewModelScope.launch {
            // Each call launches its own collection, so results from overlapping calls can
            // interleave; the block only assigns, so collectLatest still sets every emission.
            setCvvSettingsUseCase(cvvStatus, settings).collectLatest { result ->
                _setResult.value = result
            }
        }
    }
}
