/*
 * Pairs a nullable card with the step name of this screen.
 */
package com.bank.domain.model.auth

data class CardsPinScreen(
    val card: AuthCard?,
    override val stepName: String?
) : AuthScreen()
