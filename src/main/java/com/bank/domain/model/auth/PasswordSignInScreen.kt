/*
 * AuthScreen step for password sign-in that carries only optional design info and its stepName.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class PasswordSignInScreen (
val designInfo : DesignInfo? = null,
override val stepName : String?
) : AuthScreen()
