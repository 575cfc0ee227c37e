/*
 * Auth screen whose from401 flag defaults to false and stepName to null.
 */
package com.bank.domain.model.auth

data class CreatePasswordScreen(
    val from401: Boolean = false,
    override val stepName: String? = null
) : AuthScreen()
