/*
 * Wraps one Boolean flag, isPush, as a single-field request body.
 */
package com.bank.data.network.model.profile

data class SetPushEnableRequest(
    val isPush: Boolean
)
