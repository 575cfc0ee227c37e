/*
 * Pairs a wallet identifier with a hardware identifier for a wallet data request.
 */
package com.bank.data.network.model.gpay

data class WalletDataRequest(
    val walletId: String,

    val hardwareId: String
)
