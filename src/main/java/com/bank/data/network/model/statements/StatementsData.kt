/*
 * Maps a nullable network statement payload to a domain Statement, turning each missing string
 * into an empty one.
 */
package com.bank.data.network.model.statements

import com.bank.data.common.DomainMapper
import com.bank.domain.model.statements.Statement

data class StatementsData(
    val result: String?,
    val url: String?,
) : DomainMapper<Statement> {

    override fun mapToDomainModel(): Statement {
        return Statement(
            result = result.orEmpty(),
            url = url.orEmpty(),
        )
    }
}
