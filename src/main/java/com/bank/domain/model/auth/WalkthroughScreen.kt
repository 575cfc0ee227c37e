/*
 * Auth screen model holding nothing beyond the step name it overrides.
 */
package com.bank.domain.model.auth

data class WalkthroughScreen(
    override val stepName: String?
) : AuthScreen()
