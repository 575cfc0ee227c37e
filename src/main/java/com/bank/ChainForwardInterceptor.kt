/*
 * Acts as an OkHttp interceptor that passes the chain's current request, unchanged, to the rest of
 * the chain and returns that response untouched.
 */
package com.bank

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ChainForwardInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException for any chain that is not a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(realChain.request())
    }
}
