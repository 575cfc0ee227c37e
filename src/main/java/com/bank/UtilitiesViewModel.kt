package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCategory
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

    /** The regions' source, the stored region code's and the profile's region id, under the names fetchRegions reads. */
    val utilitiesRepository: UtilitiesUseCase get() = utilitiesUseCase
    val userPreferences: SettingsRepository get() = settingsRepository
    var defaultRegionId: Int? = null

    val isLoading = LiveEvent<Boolean>()

    /** The result of downloadUtilities (success or failure); the loading screen closes on it. */
    val store = LiveEvent<Result<List<UtilityCategory>>>()

    /** Downloads the utility (communal) categories; isLoading is on while the request runs. */
    fun downloadUtilities() {
        viewModelScope.launch {
            utilitiesUseCase.getUtilitiesCategories().collect { result ->
                isLoading.value = result.status == Result.Status.LOADING
                if (result.status != Result.Status.LOADING) store.value = result
            }
        }
    }
}

/** The regions request, under the name fetchRegions reads. */
val UtilitiesUseCase.utilityRegions get() = getUtilityRegions()
