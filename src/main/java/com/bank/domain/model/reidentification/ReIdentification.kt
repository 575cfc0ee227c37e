/*
 * Re-identification screen holding only nullable form fields and a step.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.auth.PersonalInfoDomain

data class ReIdentification(
    val form: List<PersonalInfoDomain>? = null, override val step: String? = null
) : ReIdentificationScreen()
