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

    internal val _passwordState = MutableLiveData<RepeatPasswordState>()
    val passwordState: LiveData<RepeatPasswordState> = _passwordState

    /** A saved password (the passwords matched) reaches the screen as a successful result. */
    val result = LiveEvent<Result<Unit>>().apply {
        addSource(_passwordState) { state ->
            if (state is RepeatPasswordState.Success) value = Result.success(Unit)
        }
    }
}
