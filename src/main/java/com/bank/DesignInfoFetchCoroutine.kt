/*
 * Requests a design refresh and copies every emitted value into subscriptionState.
 */
package com.bank

import kotlinx.coroutines.flow.collect

suspend fun getDesignInfoFromServer(viewModel: DesignViewModel) {
    viewModel.useCase.refreshDesignInfo("nortazo", "screenDesign").collect {
        viewModel.subscriptionState.value = it
    }
}
