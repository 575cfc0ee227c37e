/*
 * Screen states for deposits: idle, empty, or loaded with deposit data.
 */
package com.bank

import com.bank.domain.model.deposits.DepositsDomain

sealed class DepositsState {
    class Idle : DepositsState()
    class Empty : DepositsState()
    class Loaded(val bean: DepositsDomain) : DepositsState()
}
