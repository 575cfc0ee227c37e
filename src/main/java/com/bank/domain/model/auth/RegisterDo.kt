/*
 * An AuthScreen subtype whose only field is the overridden step name.
 */
package com.bank.domain.model.auth

data class RegisterDo(override val stepName: String?): AuthScreen()
