/*
 * Sets the view model's screen result to a success wrapping SelfiePermissions, replacing the
 * previous value.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.reidentification.SelfiePermissions

class SelfiePermissionsLoader(private val viewModel: ReIdentificationViewModel) {
    suspend fun load() {
        viewModel.screenResult.value = Result.Companion.success(SelfiePermissions)
    }
}
