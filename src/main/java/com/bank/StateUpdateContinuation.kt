/*
 * Stores every incoming result, whatever its status, as the view model's calculator models.
 */
package com.bank

import com.bank.domain.model.Result

class StateUpdateContinuation(private val viewModel: OpeningNewDepositViewModel) {
        suspend fun invoke(result: Result<*>) {
            viewModel._calculatorModels.value = result
        }
    }
