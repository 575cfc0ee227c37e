/*
 * Auth screen whose display fields all default to null; only stepName has no default, so each
 * caller must pass it, even as null.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class DeclineScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
): AuthScreen()
