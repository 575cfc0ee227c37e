package com.bank

/**
 * What the cash credit document-signing screen reports to its activity: the user has signed and
 * goes on with the step and order the screen was opened for.
 */
interface CashCreditCallback {
    fun onContinueClick(step: String, orderId: String)
}
