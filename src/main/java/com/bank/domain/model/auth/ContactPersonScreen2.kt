/*
 * Auth screen that, unlike ContactPersonScreen1, also requires a contact person; stepName defaults
 * to null.
 */
package com.bank.domain.model.auth

data class ContactPersonScreen2(
    val form: List<PersonalInfoDomain>?,
    val contactPersonDomain: ContactPersonDomain,
    override val stepName: String? = null
    ): AuthScreen()
