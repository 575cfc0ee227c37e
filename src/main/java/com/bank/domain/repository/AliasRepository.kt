/*
 * Declares one suspend alias check by plasticId and step, wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment

interface AliasRepository {
    suspend fun aliasCheck(plasticId: String, step: String): Result<AliasManagment>
}
