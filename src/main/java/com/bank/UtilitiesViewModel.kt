package com.bank

import androidx.lifecycle.ViewModel

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase

class UtilitiesViewModel(
    val profileUseCase: GetProfileUseCase,
    val utilitiesUseCase: UtilitiesUseCase,
    val settingsRepository: SettingsRepository
) : ViewModel() {

    val visibleItemCount = 3
    val categories = LiveEvent<Result<List<ListItem>>>()

    /**
     * Starts as a default region rather than null, so readers never need a null check before a
     * choice is made.
     */
    var selectedRegion = UtilityRegion()
    var regions: List<UtilityRegion> = emptyList()

    val isLoading = LiveEvent<Boolean>()
}
