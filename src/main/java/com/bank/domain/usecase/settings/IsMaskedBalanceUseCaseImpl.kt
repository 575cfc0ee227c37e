/*
 * Delegates balance masking to the settings repository, which holds two values: the observable
 * isMaskedCard and the plain isMaskedSetting.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData
import com.bank.domain.repository.SettingsRepository

internal class IsMaskedBalanceUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : IsMaskedBalanceUseCase {

    override val isMaskedCard: LiveData<Boolean>
        get() = settingsRepository.getIsMaskedBalanceLiveData()

    override val isMaskedSetting: Boolean
        get() = settingsRepository.maskedSetting

    override fun setIsMaskedCard(isMasked: Boolean) {
        settingsRepository.setIsMaskedBalance(isMasked)
    }

    /**
     * Null, the interface default, is forwarded as is; the repository decides how to treat it.
     */
    override fun synchronizeMaskedBalance(isMasked: Boolean?) {
        settingsRepository.synchronizeMaskedBalance(isMasked)
    }
}
