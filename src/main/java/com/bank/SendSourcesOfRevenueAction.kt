/*
 * Sends the given revenue sources and publishes each resulting state to the auth screen.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest

private suspend fun QuestionnaireViewModel.sendSourcesOfRevenueData(source: ArrayList<*>) {
    sourcesOfRevenueUseCase.invoke(source).collectLatest {
        _authScreenState.value = it
    }
}
