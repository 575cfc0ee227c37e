package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The user's profile, as the local store holds it, for the screens that show or send it.
 */
class CategoriesViewModel(
    private val getProfileUseCase: GetProfileUseCase
) : ViewModel() {

    /** The first stored profile, each time the store answers with one. */
    val profile = LiveEvent<Profile>()

    /** Every answer of the store for the profiles, loading and errors included. */
    val productsLiveData = MutableLiveData<Result<List<Profile>>>()

    fun loadProfile() {
        viewModelScope.launch {
            getProfileUseCase.subscribeProfileRoom().collectLatest { result ->
                if (result.status == Result.Status.SUCCESS) {
                    result.data?.firstOrNull()?.let { profile.value = it }
                }
            }
        }
    }

    fun loadProducts() {
        viewModelScope.launch {
            getProfileUseCase.subscribeProfileRoom().collectLatest { result ->
                productsLiveData.value = result
            }
        }
    }
}
