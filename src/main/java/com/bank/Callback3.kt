/*
 * Receives either the failure or the response of an OkHttp call.
 */
package com.bank

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

interface Callback3 {
    fun onFailure(call: Call, e: IOException)

    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
}
