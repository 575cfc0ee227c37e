package com.bank

/**
 * A tap on the cash credit result screen (CashCreditResultFragment) that is kept until the
 * calculation is ready: CONFIRM creates the credit, CANCEL leaves the screen.
 */
enum class CashCreditAction {
    CONFIRM,
    CANCEL
}
