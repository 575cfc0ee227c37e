/*
 * Each time the profile live data emits, requests a profile subscription change, cancelling any
 * unfinished earlier request. Each result is written to the view model's profile result.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun subscribeProfileRequest(viewModel: ProfileViewModel, subscribe: Boolean?) {
    val flatMap = viewModel.profileLiveData
        .asFlow()
        .flatMapLatest { viewModel.profileUseCase.subscribeProfile(subscribe) }
    SingleValueFlow(flatMap).buffer(1).collect { result: Result<Unit> ->
        viewModel.profileResult.value = result
    }
}
