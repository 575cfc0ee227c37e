/*
 * Carries a non-null mutable list of cards with the step name.
 */
package com.bank.domain.model.auth

import java.util.ArrayList

data class CardsScreen(
    val cards: ArrayList<AuthCard>,
    override val stepName: String?
) : AuthScreen()
