/*
 * Contract returning an observable biometric encrypted password that may be null.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData

interface GetBiometricEncryptedPasswordLiveDataUseCase {

    operator fun invoke(): LiveData<String?>
}
