package com.bank

import com.bank.domain.model.Result

/**
 * A screen that shows the errors of a failed request itself.
 */
interface ErrorAware {
    fun showErrors(error: Result.Error)
}
