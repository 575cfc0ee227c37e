/*
 * Last step of the loading chain: each subcategory result becomes the loyalty info state.
 */
package com.bank

import com.bank.domain.model.Result

class LoyaltyStateUpdater(val viewModel: CashBackViewModel) {
    suspend fun emit(result: Result<List<Category>>) {
        viewModel.loyaltyInfoLiveData.value = result
    }
}
