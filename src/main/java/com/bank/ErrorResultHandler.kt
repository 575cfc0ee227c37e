package com.bank

import com.bank.domain.model.Result

/**
 * Implemented by the SDK activities: handles a failed result on behalf of the screens they host.
 */
interface ErrorResultHandler {
    fun handleErrors(result: Result.Error)

    fun onError(error: Result.Error) = handleErrors(error)
}
