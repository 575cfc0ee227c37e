/*
 * In the view model scope, writes the chosen region's id into errorMessage, stores the region as
 * selected and saves its id as a string in settings.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.utilities.UtilityRegion
import kotlinx.coroutines.launch

fun UtilitiesCategoriesViewModel.setRegion(region: UtilityRegion) {
    viewModelScope.launch {
        (errorMessage.value as MutableLiveData<String?>).value = region.id.toString()
        selectedRegion.value = region
        settingsRepository.saveUtilityRegionCode(region.id.toString())
    }
}
