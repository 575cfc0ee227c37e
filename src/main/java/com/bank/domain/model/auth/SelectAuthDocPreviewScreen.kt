/*
 * Immutable AuthScreen state: optional error text, PersonalInfoDomain form entries, a back-step
 * flag and design info.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SelectAuthDocPreviewScreen(
    val errorMessage: String? = null,
    val form: List<PersonalInfoDomain>? = null,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?,
): AuthScreen()
