/*
 * Writes the coins-visibility flag to the repository, whose coins LiveData
 * GetIsShowCoinsUseCaseImpl reads.
 */
package com.bank.domain.usecase.settings

import com.bank.domain.repository.SettingsRepository

class SetIsShowCoinsUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : SetIsShowCoinsUseCase {

    override operator fun invoke(isShow: Boolean) {
        settingsRepository.setIsShowCoins(isShow = isShow)
    }
}
