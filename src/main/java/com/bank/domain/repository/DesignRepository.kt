/*
 * Declares a design refresh by type and ref that yields only Unit, and a suspend call returning a
 * Flow of Design.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design

interface DesignRepository {

    fun refreshDesignInfo(designType: String, ref: String): Flow<Result<Unit>>

    suspend fun getDesignFlow(): Flow<Result<Design>>
}
