/*
 * Declares the phone step of sign-in: a flow of results leading to the next AuthScreen, plus the
 * device id and the stored phone.
 */
package com.bank.domain.usecase.auth

import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import kotlinx.coroutines.flow.Flow

interface AuthSendPhoneUseCase {
    operator fun invoke(
        phone: String,
        lName: String? = null,
        fName: String? = null,
        mName: String? = null,
    ): Flow<Result<AuthScreen>>

    val deviceId: String

    val userPhone: String

}
