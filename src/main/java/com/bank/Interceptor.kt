/*
 * An interceptor reads the chain's request and passes it to proceed for a response.
 */
package com.bank

import java.io.IOException

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response2

    interface Chain {

        fun request(): Request2

        @Throws(IOException::class)
        fun proceed(request: Request2): Response2
    }
}
