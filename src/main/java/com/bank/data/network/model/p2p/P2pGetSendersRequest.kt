/*
 * Carries only the receiver value for a senders lookup request.
 */
package com.bank.data.network.model.p2p

data class P2pGetSendersRequest(
    val receiver: String,
)
