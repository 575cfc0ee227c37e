/*
 * Holds the title, description, notes, back-step flag and design settings of a Bki identification
 * step, all optional.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class BkiIdentificationScreen(
    val title: String? = null,
    val description: String? = null,
    val isBackStep: Boolean? = null,
    val notes: List<Note>? = null,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
