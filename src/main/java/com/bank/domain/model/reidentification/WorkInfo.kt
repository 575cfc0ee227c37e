/*
 * Work-info screen carrying form fields, states list and auto work values; only step and orderId
 * default to null.
 */
package com.bank.domain.model.reidentification

import com.bank.domain.model.auth.AddRegStateDomain
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain

data class WorkInfo(
    override val step: String? = null,
    val form: List<PersonalInfoDomain>?,
    val statesList: List<AddRegStateDomain>?,
    val autoWorkValues: List<AutoWorkTypeDomain>?,
    val orderId: String? = null
) : ReIdentificationScreen()
