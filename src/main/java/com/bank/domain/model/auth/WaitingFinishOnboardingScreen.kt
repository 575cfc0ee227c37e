/*
 * Auth screen model where every field except stepName defaults to null, so an instance can be
 * built from stepName alone and equality compares all fields.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class WaitingFinishOnboardingScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val isBackStep: Boolean? = null,
    val designInfo: DesignInfo? = null,
    val step: String? = null,
    override val stepName: String?
) : AuthScreen()
