package com.bank.domain.usecase.utilities

import com.bank.domain.model.Result
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwarding результата [Result] в output-канал
 * когда payment успешен → [successResult]; ошибка в канал не отправляется
 */
suspend fun ProducerScope<Result<Unit>>.forwardConfirmPaymentResult(
    result: Result<Unit>,
    successResult: Unit,
) {
    when {
        result.status == Result.Status.LOADING -> {
            result.data
        }
        result.status == Result.Status.SUCCESS -> {
            // Throws if a successful result carries null data; the data itself is not forwarded,
            // only successResult.
            result.data!!
            send(Result.success(successResult))
        }
        // Errors are never sent to the channel; the check only throws when error is null.
        result.status == Result.Status.ERROR -> {
            result.error!!
        }
    }
}
