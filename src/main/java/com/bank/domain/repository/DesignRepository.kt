package com.bank.domain.repository

import com.bank.Flow2
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design

interface DesignRepository {

    /**
     * Emits Unit only; the resulting Design is read from getDesignFlow.
     */
    fun refreshDesignInfo(designType: String, ref: String): Flow2<Result<Unit>>

    suspend fun getDesignFlow(): Flow2<Result<Design>>
}
