/*
 * Takes a profile load result and, on success, stores the first element of its data as the view
 * model's profile.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile

class ProfileLoadContinuation(private val viewModel: OpeningNewDepositViewModel) {
        suspend fun invoke(result: Result<*>) {
            if (result.status == Result.Status.LOADING) {
                val loadingData = result.data as? List<Profile>
            }

            if (result.status == Result.Status.ERROR) {
                val error = result.error!!
            }

            if (result.status == Result.Status.SUCCESS) {
                val profileList = result.data!!
                // This throws if data is null, if the list is empty, or if its first element is
                // not a Profile.
                viewModel.profileValue = profileList.first() as Profile
            }
        }
    }
