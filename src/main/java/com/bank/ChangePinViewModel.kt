package com.bank

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.card.ChangePin
import com.bank.domain.usecase.card.ChangeCardPinUseCase

internal class ChangePinViewModel(private val changeCardPinUseCase: ChangeCardPinUseCase) : ViewModel() {

    private val changePinResult = MediatorLiveData<Result<ChangePin>?>()
    /**
     * These aliases expose the private mutable instances themselves, so outside code can post
     * values too.
     */
    val changePinResultLive: MediatorLiveData<Result<ChangePin>?> = changePinResult
    private val pinChangeStatus = MutableLiveData<SealedStateMarker>()
    val pinChangeStatusLive: MutableLiveData<SealedStateMarker> = pinChangeStatus

    /**
     * Compares the PIN entered on the create step with the repeated one: SecondState when they
     * match (the screen then changes the PIN), FirstState when they differ (wrong PIN).
     */
    fun comparePins(createPin: String, repeatPin: String) {
        pinChangeStatus.value =
            if (createPin == repeatPin) SealedStateMarker.SecondState else SealedStateMarker.FirstState
    }

    /**
     * Sends the new PIN of card cardId; each result is posted to changePinResultLive.
     */
    fun changePin(cardId: String, newPin: String) {
        changePinResult.addFlowSource(changeCardPinUseCase(cardId, newPin))
    }
}
