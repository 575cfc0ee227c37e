/*
 * Auth screen data: title and description default to null, plus form entries, back-step flag,
 * design and AuthScreen's stepName.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class YourWorkInfoScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean?,
    val form: List<PersonalInfoDomain>?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
