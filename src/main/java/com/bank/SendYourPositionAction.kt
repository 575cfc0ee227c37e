/*
 * Starts a coroutine in the view model scope that sends the position map to yourPositionUseCase
 * and writes each state the returned flow emits into _authScreenState.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SendYourPositionAction(
    private val viewModel: QuestionnaireViewModel,
    private val positions: LinkedHashMap<String, Any?>
) {

    operator fun invoke() {
        // Returns at once. The work belongs to viewModelScope and is cancelled when the view model
        // is cleared.
        viewModel.viewModelScope.launch {
            viewModel.viewModelScope.launch {
                viewModel.yourPositionUseCase(
                    positions
                ).collect {
                    viewModel._authScreenState.value = it
                }
            }
        }
    }
}
