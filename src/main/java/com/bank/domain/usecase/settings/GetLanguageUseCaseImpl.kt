/*
 * Reads the language from the repository on each call, without observing later changes.
 */
package com.bank.domain.usecase.settings

import com.bank.domain.repository.SettingsRepository

class GetLanguageUseCaseImpl(private val settingsRepository: SettingsRepository) : GetLanguageUseCase {

    override operator fun invoke(): String = settingsRepository.getLanguage()

}
