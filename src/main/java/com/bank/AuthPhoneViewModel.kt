/*
 * Holds use cases for reading and sending the user's phone, plus a settings repository, and
 * publishes screen states as Result-wrapped AuthScreen values through a LiveEvent.
 */
package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthSendPhoneUseCase

class AuthPhoneViewModel(
    private val getPhoneUseCase           : AuthGetUserPhoneUseCase,
    private val sendPhoneUseCase          : AuthSendPhoneUseCase,
    val settingsRepository                : SettingsRepository,
) :
      ViewModel()
{

    /**
     * Private backing event; screenState below is this same object, so anything posted here
     * reaches its observers.
     */
    private val mutableScreenState = LiveEvent<Result<AuthScreen>>()
    val screenState: LiveEvent<Result<AuthScreen>> = mutableScreenState

}
