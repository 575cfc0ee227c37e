/*
 * Turns one API error into either an Error500 or a ProtocolError. Both paths derive the message
 * and the rank in the same way.
 */
package com.bank.data.network.model.base

import com.bank.data.common.DomainErrorMapper
import com.bank.data.common.DomainMapper
import com.bank.domain.model.Error500
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.ProtocolErrorRankEnum

data class ErrorApi(
    val field: String?,
    val message: String?,
    val rank: String?,
    val errorDescription: String?,
    val errorScreen: ErrorScreen?
) : DomainMapper<ProtocolError>, DomainErrorMapper<Error500> {

    override fun mapErrorToDomainModel(isShowErrorScreen: Boolean): Error500 {
        // Uses errorDescription first, dropping everything up to and including the first "api
        // error: " ("x api error: Bad" gives "Bad"). If that text is absent, the description is
        // kept whole, and if the description is null, message or an empty string is used.
        val s = errorDescription?.let { it.substringAfter("api error: ", it) } ?: message.orEmpty()
        // Only the exact string "critical" gives Critical; null or any other value gives Warning.
        val pere = if (rank == "critical") {
            ProtocolErrorRankEnum.Critical
        } else {
            ProtocolErrorRankEnum.Warning
        }
        return Error500(s, field, pere, isShowErrorScreen)
    }

    override fun mapToDomainModel(): ProtocolError {
        val s = errorDescription?.let { it.substringAfter("api error: ", it) } ?: message.orEmpty()
        val pere = if (rank == "critical") {
            ProtocolErrorRankEnum.Critical
        } else {
            ProtocolErrorRankEnum.Warning
        }
        return ProtocolError(
            message = s,
            field = field,
            rank = pere,
            errorScreen = errorScreen?.mapToDomain()
        )
    }
}
