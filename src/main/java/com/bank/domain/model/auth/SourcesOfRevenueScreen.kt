/*
 * Carries one auth screen's data: optional title, description and design info, a back-step flag
 * and form entries.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SourcesOfRevenueScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean?,
    val form: List<PersonalInfoDomain>?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
