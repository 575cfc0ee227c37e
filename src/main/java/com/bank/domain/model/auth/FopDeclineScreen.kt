/*
 * An AuthScreen variant that carries only an optional step name.
 */
package com.bank.domain.model.auth

data class FopDeclineScreen(override val stepName: String?) : AuthScreen()
