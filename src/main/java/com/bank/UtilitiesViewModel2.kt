/*
 * Drives a utility-provider picker. The screen sets a category and a region, and getUtilities then
 * streams the providers for that pair, mapping each Result into loading, provider-list and error
 * events. Templates load through a separate helper that receives this instance.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.model.utilities.UtilityRegion
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UtilitiesViewModel2(
    private val utilUseCase: UtilitiesUseCase,
    val templatesUseCase: TemplatesUseCase
) : ViewModel() {
    val errorEvent = LiveEvent<Result.Error>()
    val isLoading = LiveEvent<Boolean>()
    val isSaving = LiveEvent<Boolean>()
    var selectedCategory: UtilityCategory? = null

    /**
     * getUtilities writes here, while providers below is a separate holder that this class does
     * not write.
     */
    val providersMutable = MutableLiveData<List<UtilityProvider>>()
    val providers = MutableLiveData<List<UtilityProvider>>()
    val searchQuery = MutableStateFlow("")
    val selectedProviderId = MutableStateFlow<String?>(null)

    val templates = LiveEvent<List<Template>>()

    var selectedRegion: UtilityRegion? = null

    /**
     * Loads the providers of the selected category in the selected region; does nothing until both
     * are chosen.
     */
    fun getUtilities() {
        val category = selectedCategory ?: return
        val region = selectedRegion ?: return
        viewModelScope.launch {
            // collect handles every result in order, so isLoading turns true on LOADING and false
            // on any later status.
            utilUseCase.getUtilityProviders(category.code, region.id).collect { result ->
                isLoading.value = result.status == Result.Status.LOADING
                when (result.status) {
                    // Null data becomes an empty list, so observers get a list on success.
                    Result.Status.SUCCESS -> providersMutable.value = result.data.orEmpty()
                    // An ERROR result with no error object changes nothing.
                    Result.Status.ERROR -> result.error?.let { errorEvent.value = it }
                    else -> {}
                }
            }
        }
    }

    /**
     * Until selectedCategory is set, this only stores the region.
     */
    fun handleRegion(region: UtilityRegion) {
        selectedRegion = region
        getUtilities()
    }

    fun getTemplates() {
        viewModelScope.launch { LoadTemplatesAction(this@UtilitiesViewModel2).run() }
    }
}
