/*
 * Holds one personal-info questionnaire step as an AuthScreen, with form fields, registration
 * state and street-type lists, a back-step flag and optional design info.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class QuestionnairePersonalInfoScreen(
    val step: String?,
    val form: List<PersonalInfoDomain>?,
    val addr_reg_state_list: List<AddRegStateDomain>?,
    val addr_reg_street_type_list: List<AddRegStreetTypeDomain>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String? = null
):AuthScreen()
