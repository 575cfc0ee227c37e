/*
 * Auth screen step that carries nothing beyond its overridden step name.
 */
package com.bank.domain.model.auth

data class UnavailableOnboardingScreen(
    override val stepName: String?
) : AuthScreen()
