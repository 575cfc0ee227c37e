/*
 * Turns each emission of the view model's unitState into a fresh load of P2P contacts, and maps
 * the resulting Result stream onto the view model's booleanState loading flag, intState contact
 * count and errorState. transformLatest drops an unfinished load when a newer trigger arrives, and
 * collectLatest drops the handling of a stale result. The caller must run this suspend function in
 * a coroutine scope that outlives the screen.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

internal class ReferralContactsCollector(private val viewModel: ReferralViewModel2) {

    suspend fun subscribeOnContactsP2pItems() {
        // Each emission of the trigger LiveData restarts loading of the contacts
        viewModel.unitState.asFlow()
            .transformLatest {
                // A new trigger cancels collection of this flow before it completes, so only the
                // latest load can publish results.
                emitAll(viewModel.getAllP2pItemsUseCase.getP2pItemContacts())
            }
            .buffer(1)
            .collectLatest { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        val contacts = result.data!!.contacts
                        viewModel.booleanState.value = false
                        // Only P2pItem.Contact entries are counted, so three contacts plus two
                        // other item kinds give a count of 3.
                        val itemCount = contacts.filterIsInstance<P2pItem.Contact>().size
                        viewModel.intState.value = itemCount
                    }

                    Result.Status.ERROR -> {
                        // The error path clears the loading flag first, then publishes the error
                        // for the UI to show.
                        val error = result.error!!
                        viewModel.booleanState.value = false
                        viewModel.errorState.value = error
                    }

                    Result.Status.LOADING -> {
                        val data = result.data
                        viewModel.booleanState.value = true
                    }
                }
            }
    }
}
