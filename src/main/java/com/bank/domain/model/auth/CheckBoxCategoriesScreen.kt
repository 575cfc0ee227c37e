/*
 * Describes a checkbox step with optional texts, design and form entries; only isBackStep and form
 * lack defaults.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class CheckBoxCategoriesScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean?,
    val form: List<PersonalInfoDomain>?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
