/*
 * Requests the terms for the view model's terms version and stores each emitted value in
 * creditMarketingState, suspending until the flow ends.
 */
package com.bank

import kotlinx.coroutines.flow.collect

suspend fun termsAndConditionsCoroutine(viewModel: ProfileViewModel) {
    val result = viewModel.termsAndConditionsUseCase.getTermsAndConditions(viewModel.termsVersion)
    result.collect { credictMarketingInfo ->
        viewModel.creditMarketingState.value = credictMarketingInfo
    }
}
