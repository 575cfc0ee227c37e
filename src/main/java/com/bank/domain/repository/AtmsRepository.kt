/*
 * Fetches ATMs as a Result-wrapped list, selected by the string isCashIn.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.atms.Atms

interface AtmsRepository {
    suspend fun getAtms(isCashIn: String): Result<List<Atms>>
}
