/*
 * Reloads the customer's credits from the server each time the view model's reload trigger emits,
 * and stores every value collected in installmentMutable.
 */
package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class CreditsListSubscriber(private val viewModel: CreditsViewModel2){
    suspend fun subscribeCreditsListRequest(){
        // transformLatest cancels a server load that is still running when the trigger emits
        // again.
        var creditsListRequest = viewModel.reloadTrigger.asFlow().transformLatest {
            val creditsList = viewModel.getCustomerCreditsUseCase.getCustomerCreditsFromServer()
            emitAll(creditsList)
        }
        val converted = Ua.r(Fd0(creditsListRequest), 1)
        converted.collectLatest { viewModel.installmentMutable.value = it }
    }
}
