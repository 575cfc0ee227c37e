/*
 * Sealed base type for auth screens; every concrete subtype must supply a nullable stepName.
 */
package com.bank.domain.model.auth

sealed class AuthScreen {
    abstract val stepName: String?
}
