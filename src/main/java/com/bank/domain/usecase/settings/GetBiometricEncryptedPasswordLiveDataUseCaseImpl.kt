/*
 * Hands back the repository's biometric password LiveData as is; the value may be null, and no
 * decryption or filtering happens here.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData
import com.bank.domain.repository.SettingsRepository

internal class GetBiometricEncryptedPasswordLiveDataUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : GetBiometricEncryptedPasswordLiveDataUseCase {

    override operator fun invoke(): LiveData<String?> =
        settingsRepository.biometricEncryptedPasswordLiveData
}
