/*
 * Describes the multi-selfie information step of the auth flow: text, image, back-step flag, notes
 * and design data.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

/**
 * Only stepName lacks a default and must be given at construction.
 */
data class MultiSelfieAboutScreen(
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val isBackStep: Boolean? = null,
    val notes: List<Note>? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?,
) : AuthScreen()
