/*
 * An AuthScreen variant whose design info and step name are both optional and default to null.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class MultiSelfieScreen(val designInfo: DesignInfo? = null, override val stepName: String? = null) : AuthScreen()
