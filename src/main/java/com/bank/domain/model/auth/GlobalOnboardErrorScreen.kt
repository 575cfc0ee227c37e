/*
 * An AuthScreen variant that carries an optional error message; stepName defaults to null.
 */
package com.bank.domain.model.auth

data class GlobalOnboardErrorScreen(
    val errorMessage: String?,
    override val stepName: String? = null
) : AuthScreen()
