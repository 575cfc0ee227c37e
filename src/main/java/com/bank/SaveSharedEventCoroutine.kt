/*
 * Suspends while handing the held SharedEvent to the view model's sharedEventRepository for
 * storage.
 */
package com.bank

import com.bank.domain.model.sharedevent.SharedEvent

class SaveSharedEventCoroutine(val viewModel: TransactionViewModel, val sharedEvent: SharedEvent) {

    suspend fun saveSharedEvent(
    ) {
        viewModel.sharedEventRepository.putSharedEvent(sharedEvent)
    }

}
