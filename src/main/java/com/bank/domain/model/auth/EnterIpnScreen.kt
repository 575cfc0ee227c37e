/*
 * An auth step screen model holding a back-step flag, optional design and texts, and an okpo
 * value.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class EnterIpnScreen(
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    val title: String? = null,
    val description: String? = null,
    val okpo: String? = null,
    override val stepName: String?,
) : AuthScreen()
