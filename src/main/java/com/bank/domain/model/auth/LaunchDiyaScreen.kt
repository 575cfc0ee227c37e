/*
 * Holds an auth screen's optional deep link, status, error message, design info and display texts;
 * every field defaults to null except stepName, which must be passed.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class LaunchDiyaScreen (
    val deep_link: String? = null,
    val status: String? = null,
    val errorMessage: String? = null,
    val isBackStep: Boolean? = null,
    val designInfo: DesignInfo? = null,
    val title: String? =null,
    val  image: String? = null,
    val description: String? = null,
    override val stepName: String?,
): AuthScreen()
