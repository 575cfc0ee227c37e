/*
 * Auth screen model with a nullable form list and back-step flag; designInfo is the only parameter
 * with a default.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class WaitingCheckDocumentScreen(
    val form: List<PersonalInfoDomain>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
