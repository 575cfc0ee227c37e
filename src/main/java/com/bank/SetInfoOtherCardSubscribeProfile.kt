/*
 * Each time profileLiveData emits, flatMapLatest cancels the previous subscribeProfile flow and
 * switches to a new one. Every collected result is then written to profileResult.
 */
package com.bank

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class SetInfoOtherCardSubscribeProfile(private val viewModel: SetInfoOtherCardViewModel) {
    suspend operator fun invoke() {
        val profileFlow = viewModel.profileLiveData.asFlow().flatMapLatest {
            viewModel.getProfileUseCase.subscribeProfile()
        }
        Ua.r(SingleValueFlow(profileFlow), 1).collect { result ->
            viewModel.profileResult.value = result
        }
    }
}
