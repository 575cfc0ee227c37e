/*
 * Immutable AuthScreen state offering AuthNortazoDocDomain entries with optional title,
 * description, image, error text and design info.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SelectAuthenticationDocScreen(
    val errorMessage: String? = null,
    val authenticationDocuments: List<AuthNortazoDocDomain>?,
    val isBackStep: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val image: String? = null,
    val designInfo: DesignInfo? = null,
    val step: String? = null,
    override val stepName: String?,
): AuthScreen()
