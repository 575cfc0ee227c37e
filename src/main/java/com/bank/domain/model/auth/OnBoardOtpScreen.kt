/*
 * An AuthScreen variant whose step, errors list and back-step flag are nullable but must be passed
 * explicitly.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class OnBoardOtpScreen(
    val step: String?,
    val errors: List<OtpError>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?
) : AuthScreen()
