/*
 * An auth step screen model in which from401 defaults to false and stepName defaults to null.
 */
package com.bank.domain.model.auth

data class EnterPasswordScreen(
        val from401: Boolean = false,
        override val stepName: String? = null,
) : AuthScreen()
