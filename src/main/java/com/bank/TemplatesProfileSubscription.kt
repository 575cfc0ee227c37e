/*
 * Collects the profile stream from local storage and, on each SUCCESS emission, stores
 * CollectionUtils2.first of the data as the view model's profile; LOADING emissions leave the view
 * model unchanged.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import kotlinx.coroutines.flow.collectLatest

class TemplatesProfileSubscription(private val viewModel: TemplatesViewModel) {
    suspend operator fun invoke() {

        viewModel.getProfileUseCase.subscribeProfileRoom().collectLatest { result ->
            if (result.status == Result.Status.LOADING) {
                val profiles = result.data as List<Profile>?
            }
            if (result.status == Result.Status.SUCCESS) {
                // On SUCCESS the data must be non-null, or the !! throws and ends the collection.
                viewModel.profile = CollectionUtils2.first(result.data!!)
            }
            if (result.status == Result.Status.ERROR) {
                result.error!!
            }
        }
    }
}
