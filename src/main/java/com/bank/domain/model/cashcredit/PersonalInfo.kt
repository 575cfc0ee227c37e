package com.bank.domain.model.cashcredit

import com.bank.domain.model.auth.PersonalInfoDomain
import kotlinx.parcelize.Parcelize

/**
 * Step where the applicant fills in personal data; form holds the fields to show.
 */
@Parcelize
data class PersonalInfo(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val form: List<PersonalInfoDomain>?
) : CashCreditScreen()
