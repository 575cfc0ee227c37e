package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.usecase.auth.AuthValidatePinUseCase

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

}
