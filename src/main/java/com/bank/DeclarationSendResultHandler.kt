/*
 * Stores a declaration send result in the view model's declaration holder, replacing any earlier
 * value there.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain

class DeclarationSendResultHandler(
    private val viewModel: SignInstallmentViewModel
) {
    suspend operator fun invoke(result: Result<DeclarationDomain>) {
        viewModel.declaration.value = result
    }
}
