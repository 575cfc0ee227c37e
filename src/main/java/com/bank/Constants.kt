package com.bank

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object Constants {
    /**
     * Zero is used as the default value.
     */
    const val DEFAULT_VALUE = 0

    /** Currency codes, as the rate items title them. */
    const val CURRENCY_USD = "USD"
    const val CURRENCY_EUR = "EUR"
}
