/*
 * Declares an HTTP request call with optional headers, parameters and an auth type, plus a shorter
 * overload.
 */
package com.bank

interface Requester {
    fun request(
        serviceName: RequestData,
        method: HttpMethod,
        data: String?,
        extraHeaders: Map<String, String>?,
        parameters: Map<String, String>?,
        authType: Int,
        callback: RequestCallback
    )

    /**
     * Passes null headers, null parameters and authType 0 to the full overload.
     */
    fun request(serviceName: RequestData, method: HttpMethod, data: String?, callback: RequestCallback) {
        request(serviceName, method, data, null, null, 0, callback)
    }
}
