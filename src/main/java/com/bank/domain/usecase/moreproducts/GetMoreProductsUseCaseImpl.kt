/*
 * Wraps a single repository lookup in a cold flow that starts only when collected. It emits a
 * loading result first, then a success or failure copied from the repository's status, and runs
 * upstream on the dispatcher's io context.
 */
package com.bank.domain.usecase.moreproducts

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.moreproducts.MoreProducts
import com.bank.domain.repository.MoreProductsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMoreProductsUseCaseImpl(
    private val moreProductsRepository: MoreProductsRepository,
    private val dispatcher: CoroutineDispatcher
) : GetMoreProductsUseCase {

    override fun invoke(ref: String): Flow<Result<MoreProducts>> = flow {
        // Emitted before the lookup so collectors see a loading state while it runs.
        emit(Result.loading())
        val moreProducts = moreProductsRepository.getMoreProducts(ref)
        // Statuses other than success and error add nothing after the loading result.
        if (moreProducts.status == Result.Status.SUCCESS) {
            // Success is expected to carry non-null data; a null here throws.
            emit(Result.success(moreProducts.data!!))
        }
        if (moreProducts.status == Result.Status.ERROR) {
            emit(Result.failure(moreProducts.error!!, null))
        }
    }.flowOn(dispatcher.io)
}
