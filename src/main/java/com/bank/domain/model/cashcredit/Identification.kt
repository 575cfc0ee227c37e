package com.bank.domain.model.cashcredit

import com.bank.domain.model.auth.PersonalInfoDomain
import kotlinx.parcelize.Parcelize

/**
 * Step where the applicant confirms identity; forms holds the fields of the step.
 */
@Parcelize
data class Identification(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val forms: List<PersonalInfoDomain>?
) : CashCreditScreen()
