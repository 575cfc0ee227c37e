/*
 * Parcelable cash-credit screen holding an optional title and a nullable list of personal-info
 * fields, with a nullable back-step flag defaulting to false.
 */
package com.bank.domain.model.cashcredit

import android.os.Parcelable
import com.bank.domain.model.auth.PersonalInfoDomain
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPerson(
    override val step: String?,
    override val orderId: String?,
    val isBackStep: Boolean? = false,
    val title: String?,
    val fields: List<PersonalInfoDomain>?
) : CashCreditScreen(), Parcelable
