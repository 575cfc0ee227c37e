/*
 * Sign-in request body whose isAntifraud flag is true unless the caller sets it.
 */
package com.bank.data.network.model.auth

data class SignInRequest(
    val isAntifraud: Boolean = true
)
