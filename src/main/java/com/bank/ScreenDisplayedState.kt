package com.bank

import com.bank.domain.model.Result

/**
 * The outcome of a step of the credit limit flow: shown, and whether it ends the flow, or failed.
 */
sealed class ScreenDisplayedState {
    class SuccessDisplayed(val isEnd: Boolean) : ScreenDisplayedState()
    class ErrorDisplayed(val error: Result.Error) : ScreenDisplayedState()
}
