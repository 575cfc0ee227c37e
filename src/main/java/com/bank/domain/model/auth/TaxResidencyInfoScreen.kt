/*
 * Auth screen step for tax residency, holding optional texts and design, a form list and a maximum
 * country count.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class TaxResidencyInfoScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean?,
    val maxCountCountry: Int?,
    val form: List<PersonalInfoDomain>?,
    val designInfo: DesignInfo? = null,

    override val stepName: String?
): AuthScreen()
