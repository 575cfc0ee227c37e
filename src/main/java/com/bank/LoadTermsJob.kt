/*
 * Stores each terms-and-conditions result for the view model's screenName in marketingInfoState,
 * cast to Result<CreditMarketingInfo>.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo

internal class LoadTermsJob(private val viewModel: TermsAndConditionsViewModel) {
    suspend fun run() {
        viewModel.termsAndConditionsUseCase.getTermsAndConditions(viewModel.screenName)
            .collect { viewModel.marketingInfoState.value = it as Result<CreditMarketingInfo> }
    }
}
