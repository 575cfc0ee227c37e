/*
 * Screen data for an auth step: step, form entries, back-step flag, optional design and
 * AuthScreen's stepName.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class YourPositionScreen(
    val step: String?,
    val form: List<PersonalInfoDomain>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
