/*
 * Holds three nullable strings, so any of them may arrive missing.
 */
package com.bank.data.network.model.auth

data class AutoPairValue(
    val kind_activity: String?,
    val position: String?,
    val company_name: String?
)
