/*
 * Suspends while collecting phone templates, writing each one into the view model's result.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

class PhoneTemplatesLoader(private val viewModel: TopUpPhoneViewModel) {

    suspend fun load() {
        viewModel.templatesUseCase.getPhoneTemplates().collectLatest { value ->
            viewModel.result.value = value
        }
    }
}
