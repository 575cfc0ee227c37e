/*
 * Immutable AuthScreen state carrying SelectLoanProductDomain contracts, a back-step flag and
 * design info.
 */
package com.bank.domain.model.auth

import com.bank.domain.model.promo.DesignInfo

data class SelectLoanProductScreen(
    val loanContracts: List<SelectLoanProductDomain>?,
    val isBackStep: Boolean?,
    val designInfo: DesignInfo? = null,
    override val stepName: String?,
): AuthScreen()
