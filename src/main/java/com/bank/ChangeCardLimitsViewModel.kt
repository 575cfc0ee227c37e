/*
 * Sends a card's new limits and turns each answer into one event for the screen: close it on
 * success, or show the error on failure.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsEvent
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Limits
import com.bank.domain.usecase.card.SetLimitsCardUseCase
import kotlinx.coroutines.launch

/**
 * The change-limit screen: sends the new limits of a card and tells the screen to close on success
 * or to show the error.
 */
class ChangeCardLimitsViewModel(
    private val setLimitsCardUseCase: SetLimitsCardUseCase
) : ViewModel() {

    val liveData = LiveEvent<ChangeCardLimitsEvent>()

    fun setLimits(cardId: String, listLimits: List<Limits>) {
        viewModelScope.launch {
            // Each result is checked by its status, and loading results send nothing; collection
            // runs in viewModelScope, so it stops when the view model is cleared.
            setLimitsCardUseCase(cardId, listLimits).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    liveData.value = ChangeCardLimitsEvent.CloseScreen
                }
                if (result.status == Result.Status.ERROR) {
                    // Uses the message of the first error only when that error is a ProtocolError;
                    // otherwise ShowError gets null.
                    liveData.value = ChangeCardLimitsEvent.ShowError((result.error?.errors?.firstOrNull() as? ProtocolError)?.message)
                }
            }
        }
    }
}
