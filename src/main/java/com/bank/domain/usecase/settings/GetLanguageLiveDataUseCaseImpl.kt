/*
 * Passes through the repository's language LiveData; unlike GetLanguageUseCase, observers get
 * updates and must handle null.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData
import com.bank.domain.repository.SettingsRepository

class GetLanguageLiveDataUseCaseImpl(private val settingsRepository: SettingsRepository) :
    GetLanguageLiveDataUseCase {

    override operator fun invoke(): LiveData<String?> = settingsRepository.getLanguageLiveData()
}
