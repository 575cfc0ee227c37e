/*
 * Collects the repository's utility regions and reacts to each successful result. It stores the
 * regions on the view model, picks the selected region, then starts loading other pay categories.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityRegion
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun fetchRegions(viewModel: UtilitiesViewModel) {
    viewModel.utilitiesRepository.utilityRegions.collectLatest { result ->
        if (result.status == Result.Status.SUCCESS) {
            viewModel.regions = result.data!!
            // The match target is the saved region code as an Int, or defaultRegionId when no code
            // is saved. For example, a saved "3" selects the region with id 3. With no match, the
            // result is an empty UtilityRegion.
            viewModel.selectedRegion =
                viewModel.regions.firstOrNull { it.id == viewModel.userPreferences.utilityRegionCode?.toInt() ?: viewModel.defaultRegionId } ?: UtilityRegion()
            // Launched in viewModelScope, so this job is not a child of the collect block.
            viewModel.viewModelScope.launch { LoadOtherPayCategoriesCoroutine(viewModel).run() }
        }
    }
}
