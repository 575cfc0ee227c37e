/*
 * Single-field request body wrapping one email string.
 */
package com.bank.data.network.model.onboarding

data class AuthSendEmailRequest(val email: String)
