/*
 * Sends Result.success carrying succesResult into the producer's channel only for a SUCCESS
 * result; LOADING and ERROR results send nothing.
 */
package com.bank.domain.usecase.utilities

import com.bank.domain.model.Result
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwarding результата [Result] в output-канал
 */
suspend fun ProducerScope<Result<Unit>>.forwardConfirmPaymentAllProductsResult(
    result: Result<Unit>,
    succesResult: Unit,
) {
    when {
        result.status == Result.Status.LOADING -> {
            result.data
        }
        result.status == Result.Status.SUCCESS -> {
            // Throws if a SUCCESS result has null data, so nothing is sent.
            result.data!!
            send(Result.success(succesResult))
        }
        result.status == Result.Status.ERROR -> {
            result.error!!
        }
    }
}
