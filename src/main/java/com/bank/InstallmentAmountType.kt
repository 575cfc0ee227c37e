package com.bank

/**
 * Check of the amount typed on the installment amount screen, posted by InstallmentViewModel's
 * navigationEvents: above the available maximum, below the minimum, nothing typed yet, or valid.
 */
enum class InstallmentAmountType {
    MORE_MAX,
    MIN_NOT_EXCEED,
    WAITING_FOR_INPUT,
    OK
}
