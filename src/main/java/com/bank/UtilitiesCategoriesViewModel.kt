package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class UtilitiesCategoriesViewModel(
    val utilUseCase: UtilitiesUseCase,
    val templatesUseCase: TemplatesUseCase,
    val settingsRepository: SettingsRepository
) : ViewModel() {
    val utilitiesState = LiveEvent<Result<List<ListItem>>>()

    /** The name the group loader (RefreshUtilityGroupItems) reads the utilities use case by. */
    val utilitiesUseCase: UtilitiesUseCase get() = utilUseCase

    val loadingState = LiveEvent<Boolean>()
    val errorState = LiveEvent<Result.Error?>()

    val regionsState = LiveEvent<List<UtilityRegion>>()

    /**
     * Both selections start null; group loading waits until at least one is set.
     */
    val selectedRegion = MutableStateFlow<UtilityRegion?>(null)
    val selectedCategory = MutableStateFlow<UtilityCategory?>(null)
    val regionCategoryState = LiveEvent<Pair<UtilityRegion?, UtilityCategory?>>()

    val refreshTrigger = LiveEvent<Unit>()

    /**
     * The stored utility region code as LiveData (ClickActionFunction kind 23), created lazily on
     * first access, not during construction.
     */
    val errorMessage = lazy(ClickActionFunction(this, 23))

    init {
        // Two further events are created here but not kept.
        LiveEvent<Any>()
        LiveEvent<Any>()
        emptyList<Any>()

        viewModelScope.launch {
            // Each emission overwrites the error, loading and regions events together, so a null
            // error clears the previous one.
            utilUseCase.getUtilityRegions().collect {
                errorState.value = it.error
                loadingState.value = it.status == Result.Status.LOADING
                regionsState.value = it.data
            }
        }

        viewModelScope.launch {
            // combine emits only after both flows have a value; StateFlow always has one, so the
            // first pair is (null, null).
            combine(selectedRegion, selectedCategory) { region, category ->
                region to category
            }.filter {
                // The initial (null, null) pair is dropped, so no group request runs before a
                // selection.
                !(it.first == null && it.second == null)
            }.collectLatest { (region, category) ->
                // The groups (the utility templates, then the categories) are loaded by
                // RefreshUtilityGroupItems, which posts them on utilitiesState.
                RefreshUtilityGroupItems(this@UtilitiesCategoriesViewModel).refresh()
            }
        }

        viewModelScope.launch {
            // Unlike the group loader, this publishes every pair, including (null, null).
            combine(selectedRegion, selectedCategory) { region, category ->
                region to category
            }.collectLatest {
                regionCategoryState.value = it
            }
        }
    }
}
