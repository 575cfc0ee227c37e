/*
 * Watches the selected region and category together and reacts each time either one changes. When
 * both are set, it publishes the pair to regionCategoryState and clears selectedCategory. When
 * only the category is set, it sets refreshTrigger.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun fieldsSelectedCoroutine(viewModel: UtilitiesCategoriesViewModel) {
    val combined = combine(viewModel.selectedRegion, viewModel.selectedCategory) { region, category ->
        Pair(region, category)
    }
    // Example: region R and category C give state (R, C). Clearing the category then makes combine
    // emit (R, null), which matches no branch, so nothing more happens. Both null also does
    // nothing.
    combined.collectLatest { (activeRegion, activeCategory) ->
        if (activeRegion != null && activeCategory != null) {
            viewModel.regionCategoryState.value =
                Pair(activeRegion, activeCategory)
            viewModel.selectedCategory.value = null
        } else if (activeRegion == null && activeCategory != null) {
            // Категорія вибрана без регіону
            viewModel.refreshTrigger.value = Unit
        }
    }
}
