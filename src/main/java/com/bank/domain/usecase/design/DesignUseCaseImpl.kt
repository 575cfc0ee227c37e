/*
 * Passes both design operations to DesignRepository and moves the upstream work onto the
 * dispatcher's io context, so callers can collect on any context.
 */
package com.bank.domain.usecase.design

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.repository.DesignRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DesignUseCaseImpl(
    private val designRepository: DesignRepository,
    private val dispatcher: CoroutineDispatcher,
) : DesignUseCase {
    override fun refreshDesignInfo(designType: String, ref: String): Flow<Result<Unit>> {
        return designRepository.refreshDesignInfo(designType, ref).flowOn(dispatcher.io)
    }

    override suspend fun subscribeDesignRoom(): Flow<Result<Design>> {
        // getDesignFlow itself runs on the caller's context, and flowOn moves only the collection
        // of the flow it returns.
        return designRepository.getDesignFlow().flowOn(dispatcher.io)
    }
}
