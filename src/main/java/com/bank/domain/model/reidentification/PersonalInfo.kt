/*
 * Personal-info re-identification screen data: step, order id, state and street-type option lists,
 * and form fields.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.auth.AddRegStateDomain
import com.bank.domain.model.auth.AddRegStreetTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain

/**
 * Every property defaults to null, so callers may set any subset.
 */
data class PersonalInfo(
    override val step: String? = null,
    val orderId: String? = null,
    val addrRegStateList: List<AddRegStateDomain>? = null,
    val addrRegStreetTypeList: List<AddRegStreetTypeDomain>? = null,
    val form: List<PersonalInfoDomain>? = null,
) : ReIdentificationScreen()
