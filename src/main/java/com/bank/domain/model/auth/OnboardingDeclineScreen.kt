/*
 * An AuthScreen variant holding only a step name, which must be given explicitly, even if null.
 */
package com.bank.domain.model.auth

data class OnboardingDeclineScreen(override val stepName: String?) : AuthScreen()
