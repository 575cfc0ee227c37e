/*
 * Loads terms-and-conditions content for the fixed screen name and forwards every result from the
 * use case into a LiveEvent. Nothing is fetched until loadStaticData is called, and each call
 * starts another collection in viewModelScope.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    val termsAndConditionsUseCase: TermsAndConditionsUseCase
) : ViewModel() {

    val screenName = "termsAndConditions"
    val marketingInfoState = LiveEvent<Result<CreditMarketingInfo>>()

    /**
     * Loads the terms and conditions page for screenName; every emission, loading first, goes to
     * marketingInfoState.
     */
    fun loadStaticData() {
        viewModelScope.launch {
            termsAndConditionsUseCase.getTermsAndConditions(screenName).collect {
                // The cast is unchecked, so because of erasure a result with a different payload
                // type only fails where its data is read.
                @Suppress("UNCHECKED_CAST")
                marketingInfoState.value = it as Result<CreditMarketingInfo>
            }
        }
    }
}
