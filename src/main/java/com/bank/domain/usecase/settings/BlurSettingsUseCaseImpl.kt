/*
 * Forwards every blur call straight to the settings repository, so blurSettings observers see
 * whatever that LiveData emits after saves or disabling.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData
import com.bank.domain.repository.SettingsRepository

internal class BlurSettingsUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : BlurSettingsUseCase {

    override fun disableBlur() {
        settingsRepository.disableBlur()
    }

    /**
     * Read from the repository on each access; nothing is cached here.
     */
    override val blurSettings: LiveData<Pair<Boolean, Float>>
        get() = settingsRepository.blurSettingsLiveData

    override fun saveBlurValue(blurValue: Float) {
        settingsRepository.setBlurValue(blurValue)
    }
}
