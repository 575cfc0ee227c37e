/*
 * Declares two design operations: a refresh that reports only success or failure, and a stream of
 * Design results.
 */
package com.bank.domain.usecase.design

import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import kotlinx.coroutines.flow.Flow

interface DesignUseCase {
    fun refreshDesignInfo(designType: String, ref: String): Flow<Result<Unit>>
    suspend fun subscribeDesignRoom(): Flow<Result<Design>>
}
