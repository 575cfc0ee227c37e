/*
 * Passes each profile list result unchanged into the view model's profileResult through setValue.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile

class ProfileRoomResultCollector(
    val viewModel: AccountDetailsViewModel,
) {
    fun emit(result: Result<List<Profile>>) {
        val native = viewModel.profileResult
        native.setValue(result)
    }
}
