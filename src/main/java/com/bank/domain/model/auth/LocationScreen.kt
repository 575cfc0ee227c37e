/*
 * Describes the location step of the auth flow, with optional text, image and design data.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

/**
 * isBackStep and stepName have no defaults, so every caller must pass them, even as null.
 */
data class LocationScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean?,
    val image: String? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?,
) : AuthScreen()
