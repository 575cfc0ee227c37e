package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase

/**
 * Results are exposed only as the read-only view of the private event holder; nothing here posts
 * to it yet.
 */
class TaxIdViewModel(private val sendTaxIdUseCase: AuthSendTaxIdUseCase) : ViewModel() {

    private val mutableResult = EventLiveData<Result<AuthScreen>>()
    val result: EventLiveData<Result<AuthScreen>>
        get() = mutableResult
}
