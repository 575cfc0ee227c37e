package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityProvider
import com.bank.domain.usecase.templates.TemplatesUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class UtilitiesViewModel2(
    private val utilUseCase: UtilitiesUseCase,
    val templatesUseCase: TemplatesUseCase
) : ViewModel() {
    /**
     * Error, loading and saving are LiveEvent fields for one-time notifications.
     */
    val errorEvent = LiveEvent<Result.Error>()
    val isLoading = LiveEvent<Boolean>()
    val isSaving = LiveEvent<Boolean>()
    var selectedCategory: UtilityCategory? = null

    /**
     * providersMutable and providers are two separate LiveData instances; values set on one are
     * not seen by observers of the other.
     */
    val providersMutable = MutableLiveData<List<UtilityProvider>>()
    val providers = MutableLiveData<List<UtilityProvider>>()
    /**
     * Starts as an empty query; selectedProviderId starts as null until a provider is chosen.
     */
    val searchQuery = MutableStateFlow("")
    val selectedProviderId = MutableStateFlow<String?>(null)

    val templates = LiveEvent<List<Template>>()


}
