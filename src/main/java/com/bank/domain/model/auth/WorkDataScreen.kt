/*
 * Auth screen model pairing a form with state and auto-value lists; every field is nullable, and
 * designInfo is the only one with a default.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class WorkDataScreen(
    val step: String?,
    val form: List<PersonalInfoDomain>?,
    val states_list: List<AddRegStateDomain>?,
    val autoValues: List<AutoWorkTypeDomain>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
