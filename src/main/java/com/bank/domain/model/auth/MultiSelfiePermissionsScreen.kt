/*
 * A multi-selfie permissions step that carries nothing but its step name.
 */
package com.bank.domain.model.auth

data class MultiSelfiePermissionsScreen(
    override val stepName: String?,
) : AuthScreen()
