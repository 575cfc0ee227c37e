/*
 * Outcome of checking a repeated password: mismatch or success.
 */
package com.bank.domain.usecase.onboarding

sealed class RepeatPasswordState {
    object PasswordsNotMatch : RepeatPasswordState()
    object Success : RepeatPasswordState()
}
