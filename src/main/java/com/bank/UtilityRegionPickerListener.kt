/*
 * Handles a region chosen in the autocomplete dialog by matching it by id, pushing it into both
 * view models, updating the label and closing via back press.
 */
package com.bank

import com.bank.domain.model.utilities.UtilityRegion

class UtilityRegionPickerListener(
    val regions: List<UtilityRegion>,
    val screen: CommunalProvidersFragment,
    val fragment: AutocompleteSelectionDialog
) : AutocompleteSelectionDialog.ValueSelectionCallback {

    override fun onValueSelected(name: String, value: String) {
        // toInt throws on a non-numeric value; an unknown id gives null, which clears the label
        // text.
        val region = regions.firstOrNull { it.id == value.toInt() }
        region?.let {
            screen.communalViewModel.selectRegion(region)
            (screen.regionViewModel.value as UtilitiesCategoriesViewModel).setRegion(region)
        }
        screen.binding.tvSelectedRegion.text = region?.name
        fragment.requireActivity().onBackPressed()
    }
}
