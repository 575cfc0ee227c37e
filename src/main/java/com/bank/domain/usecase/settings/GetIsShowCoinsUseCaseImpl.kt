/*
 * Returns the repository's coins-visibility LiveData unchanged; writes are made separately by
 * SetIsShowCoinsUseCaseImpl through setIsShowCoins.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData
import com.bank.domain.repository.SettingsRepository

class GetIsShowCoinsUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : GetIsShowCoinsUseCase {

    override operator fun invoke(): LiveData<Boolean> =
        settingsRepository.getIsShowCoinsLiveData()
}
