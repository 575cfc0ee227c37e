/*
 * An auth screen step holding only a step name, which may be null.
 */
package com.bank.domain.model.auth

data class PhoneScreen(
    override val stepName: String?
) : AuthScreen() {
    override fun toString(): String {
        return "PhoneScreen(stepName=$stepName)"
    }
}
