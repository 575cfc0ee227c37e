/*
 * Exposes the password-validation and password-reset use cases to a forgot-password screen, along
 * with the user's phone.
 */
package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.auth.AuthGetUserPhoneUseCase
import com.bank.domain.usecase.auth.AuthValidatePasswordUseCase
import com.bank.domain.usecase.forgotpassword.ForgotPasswordUseCase

class ForgotPasswordViewModel(
    val validatePasswordUseCase: AuthValidatePasswordUseCase,
    val forgotPasswordUseCase: ForgotPasswordUseCase,
    authGetUserPhoneUseCase: AuthGetUserPhoneUseCase,
) : ViewModel() {

    /**
     * The use case runs once, when the view model is built, and the result is kept.
     */
    val userPhone = authGetUserPhoneUseCase()
}
