/*
 * ErrorDomain case with optional message and field; rank defaults to Critical and
 * isShowErrorScreen to false.
 */
package com.bank.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Error500(
    val message: String? = null,
    val field: String? = null,
    val rank: ProtocolErrorRankEnum = ProtocolErrorRankEnum.Critical,
    val isShowErrorScreen: Boolean = false
) : ErrorDomain()
