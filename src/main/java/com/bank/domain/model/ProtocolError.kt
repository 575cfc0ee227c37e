/*
 * An ErrorDomain case with optional message, field and screen; rank defaults to Critical unless
 * given.
 */
package com.bank.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProtocolError(
    val message: String? = null,
    val field: String? = null,
    val rank: ProtocolErrorRankEnum = ProtocolErrorRankEnum.Critical,
    val errorScreen: ErrorScreenDomain? = null
) : ErrorDomain()
