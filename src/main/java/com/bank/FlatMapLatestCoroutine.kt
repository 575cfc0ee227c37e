/*
 * Builds a cold flow that runs PaymentCheckCoroutine on each collection; buffer(2) queues up to
 * two results before the producer suspends.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.utilities.UtilityPayCheckResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

internal fun FlatMapLatestCoroutine(viewModel: EnterFieldsViewModel): Flow<Result<UtilityPayCheckResponse>> {
    return flow {
        PaymentCheckCoroutine(viewModel)
    }.buffer(2)


}
