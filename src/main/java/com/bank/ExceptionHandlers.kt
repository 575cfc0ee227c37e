/*
 * Builds the collection of coroutine exception pre-handlers, holding the Android one; a failure
 * while listing them is rethrown as ServiceConfigurationError.
 */
package com.bank

import kotlinx.coroutines.android.AndroidExceptionPreHandler
import java.util.Arrays
import java.util.ServiceConfigurationError

val handlers: Collection<PM> = Rv1.u(
    Lv1.c(
        try {
            Arrays.asList<PM>(AndroidExceptionPreHandler()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    )
)
