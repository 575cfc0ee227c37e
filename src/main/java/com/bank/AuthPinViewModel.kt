package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.usecase.auth.AuthValidatePinUseCase
import kotlinx.coroutines.launch

/**
 * Validates the PIN and publishes the next auth screen as a one-shot event.
 */
class AuthPinViewModel(
    internal val validatePinUseCase: AuthValidatePinUseCase
) : ViewModel() {


    // region result live data
    val authScreenResult = LiveEvent<Result<AuthScreen>>()
    /**
     * The same object as the private event, exposed for observers.
     */
    val authScreen = authScreenResult
    // endregion

    /**
     * Validates the PIN of card cardId with the device details (CardPinListener); every answer
     * reaches authScreen. submitPinCoroutine hands its second argument to the use case as the PIN.
     */
    fun signIn(pin: String, cardId: String, deviceInfo: DeviceInfo) {
        viewModelScope.launch { submitPinCoroutine(this@AuthPinViewModel, pin, cardId, deviceInfo) }
    }

}
