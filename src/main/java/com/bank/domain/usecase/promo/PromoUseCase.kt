/*
 * Contract for loading promo details by a reference string as a result stream.
 */
package com.bank.domain.usecase.promo

import com.bank.domain.model.Result
import com.bank.domain.model.promo.Promo
import kotlinx.coroutines.flow.Flow

interface PromoUseCase {
    operator fun invoke(ref: String): Flow<Result<Promo>>
}
