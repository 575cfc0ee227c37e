/*
 * Carries tokens for the main auth step; selfToken alone is a var, so it can change after
 * construction.
 */
package com.bank.domain.model.auth

data class MainScreen(
    val refreshToken: String? = null,
    val challengeToken: String? = null,
    var selfToken: String? = null,
    val fromOnboard: Boolean?  = null,
    override val stepName: String?,
) : AuthScreen()
