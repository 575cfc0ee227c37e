package com.bank

// Collects the installment marketing info into the view model's result
class CreditMarketingInfoFetchCoroutine(
    private val viewModel: CreditMarketingInfoViewModel
) {

    suspend operator fun invoke() {
        viewModel.creditMarketingInfoUseCase.getCreditMarketingInfo(
            ref = "installmentInfo"
        )
            .collect {
                // Every emitted value is pushed in order; collect suspends until the flow
                // completes.
                viewModel.creditMarketingInfoResult.setValue(it)
            }
    }
}
