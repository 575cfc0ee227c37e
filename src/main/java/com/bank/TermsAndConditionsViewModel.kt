package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.usecase.termsandconditions.TermsAndConditionsUseCase

class TermsAndConditionsViewModel(
    val termsAndConditionsUseCase: TermsAndConditionsUseCase
) : ViewModel() {

    val screenName = "termsAndConditions"
    /**
     * Single-delivery state for marketing info, so a result is not replayed to new observers.
     */
    val marketingInfoState = LiveEvent<Result<CreditMarketingInfo>>()
}
