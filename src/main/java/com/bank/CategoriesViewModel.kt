package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The user's profile, as the local store holds it, for the screens that show or send it.
 */
class CategoriesViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val termsAndConditionsUseCase: TermsAndConditionsUseCase
) : ViewModel() {

    /** The first stored profile, each time the store answers with one. */
    val profile = LiveEvent<Profile>()

    /** Every answer of the store for the profiles, loading and errors included. */
    val productsLiveData = MutableLiveData<Result<List<Profile>>>()

    /** The cards the "more" screen shows, after the terms and conditions answer. */
    val creditMarketingState = LiveEvent<CreditMarketingState>()

    /**
     * Set each time the screen is shown again: the profile is fetched from the server, and the
     * stored one, which [profile] follows, is renewed with it.
     */
    val refreshEvent = MutableLiveData<Unit>()

    private val refreshObserver = Observer<Unit> {
        viewModelScope.launch {
            getProfileUseCase.subscribeProfile().collect()
        }
    }

    init {
        refreshEvent.observeForever(refreshObserver)
    }

    override fun onCleared() {
        refreshEvent.removeObserver(refreshObserver)
        super.onCleared()
    }

    /** The last terms and conditions answer; the terms card opens it (CreditTermsClickListener). */
    var termsAndConditions: CreditMarketingInfo? = null

    /**
     * Asks for the terms and conditions (the same version ProfileViewModel names): an answer makes
     * the screen show its cards, an error hides them.
     */
    fun checkTermsAndConditions() {
        viewModelScope.launch {
            termsAndConditionsUseCase.getTermsAndConditions(TERMS_VERSION).collect { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> result.data?.let {
                        termsAndConditions = it
                        creditMarketingState.value = CreditMarketingState.SetTermsAndConditionsAvailability
                    }
                    Result.Status.ERROR -> creditMarketingState.value = CreditMarketingState.Error
                    Result.Status.LOADING -> {}
                }
            }
        }
    }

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

    companion object {
        private const val TERMS_VERSION = "termsAndConditionsV3"
    }
}
