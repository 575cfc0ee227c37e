package com.bank

/**
 * The two installment buttons of the products list: open a cash credit, or a credit to a card.
 */
enum class InstallmentButtonType {
    CASH_CREDIT,
    CREDIT_TO_CARD
}
