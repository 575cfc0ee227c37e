/*
 * Auth screen with an optional form list and a step name that callers must pass.
 */
package com.bank.domain.model.auth

data class ContactPersonScreen1(
    val form: List<PersonalInfoDomain>?,
    override val stepName: String?
    ): AuthScreen()
