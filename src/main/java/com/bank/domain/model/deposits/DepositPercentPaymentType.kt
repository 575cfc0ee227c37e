/*
 * Lists interest payout choices; the mode values (1, 0) are the reverse of the ordinals (0, 1).
 */
package com.bank.domain.model.deposits

enum class DepositPercentPaymentType(val mode: Int) {
    END_OF_TERM(1),
    PERIODICALY(0)
}
