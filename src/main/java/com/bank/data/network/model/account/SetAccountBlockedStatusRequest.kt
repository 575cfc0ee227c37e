/*
 * Request body for changing an account's blocked state, with a default block type.
 */
package com.bank.data.network.model.account

data class SetAccountBlockedStatusRequest(
    val accountID: String,
    val reason: BlockedReason,
    val blockType: String = "DEBIT:66"
) {

    enum class BlockedReason {
        BLOCK,
        UNBLOCK
    }
}
