/*
 * An AuthScreen variant carrying a next page id and step name; neither has a default.
 */
package com.bank.domain.model.auth

data class OnboardingByIdCardInfoScreen(
    val nextPageId: String?,
    override val stepName: String?
) : AuthScreen()
