/*
 * Fetches credit marketing info for a key and passes it to the screen. Each result that the use
 * case's flow emits goes to creditMarketingInfoResult, and the info of a successful result also
 * goes to infoEvent.
 */
package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import kotlinx.coroutines.launch

class CreditMarketingInfoViewModel(
    val creditMarketingInfoUseCase: GetCustomerCreditsUseCase
) : ViewModel() {

    val creditMarketingInfoResult = MutableLiveData<Result<CreditMarketingInfo>>()

    /** The marketing info of the last successful fetch. */
    val infoEvent = LiveEvent<CreditMarketingInfo>()

    fun fetchMarketingInfo(key: String) {
        // Collection stops when the view model is cleared. Calling this again starts a second
        // collection beside the first, without cancelling it.
        viewModelScope.launch {
            creditMarketingInfoUseCase.getCreditMarketingInfo(key).collect {
                creditMarketingInfoResult.value = it
                if (it.status == Result.Status.SUCCESS) {
                    it.data?.let { info -> infoEvent.value = info }
                }
            }
        }
    }
}
