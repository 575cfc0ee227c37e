/*
 * Wraps an optional IsFopOrPepInfo as an AuthScreen along with its step name.
 */
package com.bank.domain.model.auth

data class IsFopOrPepScreen(val isFopOrPepInfo: IsFopOrPepInfo?, override val stepName: String?) : AuthScreen()
