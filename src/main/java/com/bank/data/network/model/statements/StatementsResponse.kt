/*
 * Holds a statement response's API errors and data, and maps the data to a domain Statement.
 */
package com.bank.data.network.model.statements

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.statements.Statement

data class StatementsResponse(
    override val errors: List<ErrorApi>?,
    val data: StatementsData?,
) : BaseResponse(),
    DomainMapper<Statement> {

    override fun mapToDomainModel(): Statement {
        // Errors are not read here, so null data always yields a Statement with its default
        // values.
        return data?.mapToDomainModel() ?: Statement()
    }
}
