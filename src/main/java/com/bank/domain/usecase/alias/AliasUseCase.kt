/*
 * Declares the alias check by plastic id and step, delivered as a flow of results.
 */
package com.bank.domain.usecase.alias

import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment
import kotlinx.coroutines.flow.Flow

interface AliasUseCase {
    fun aliasCheck(plasticId: String, step: String): Flow<Result<AliasManagment>>
}
