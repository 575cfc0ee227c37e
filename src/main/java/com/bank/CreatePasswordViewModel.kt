/*
 * Carries the repeat-password state for its screen: the screen observes passwordState, a read-only
 * view over _passwordState, and the injected use case is exposed as a public property.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.usecase.onboarding.AuthCreateRepeatPasswordUseCase
import com.bank.domain.usecase.onboarding.RepeatPasswordState

class CreatePasswordViewModel(
    val checkPasswordsUseCase: AuthCreateRepeatPasswordUseCase
) : ViewModel() {

    /**
     * internal, so only this module can post states.
     */
    internal val _passwordState = MutableLiveData<RepeatPasswordState>()
    val passwordState: LiveData<RepeatPasswordState> = _passwordState

    /** Posted by nothing: a saved password reaches the screen through [passwordState] (DispatchFunction4 kind 4). */
    val result = LiveEvent<Result<Unit>>()
}
