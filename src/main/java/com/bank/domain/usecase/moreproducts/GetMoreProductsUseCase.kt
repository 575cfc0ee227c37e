/*
 * Defines a call that turns a reference string into a flow of product results.
 */
package com.bank.domain.usecase.moreproducts

import com.bank.domain.model.Result
import com.bank.domain.model.moreproducts.MoreProducts
import kotlinx.coroutines.flow.Flow

interface GetMoreProductsUseCase {
    operator fun invoke(ref: String): Flow<Result<MoreProducts>>
}
