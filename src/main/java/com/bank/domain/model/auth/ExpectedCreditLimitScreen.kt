/*
 * An auth step screen model carrying a nullable minimum sum, a nullable maximum sum and its step
 * name.
 */
package com.bank.domain.model.auth

data class ExpectedCreditLimitScreen(
    val min_sum: Int?,
    val max_sum: Int?,
    override val stepName: String?,
) : AuthScreen()
