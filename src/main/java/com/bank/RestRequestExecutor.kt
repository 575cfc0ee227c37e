/*
 * Runs REST requests through the wrapped Requester, wrapping each call in
 * BackgroundExecutor.execute. Every request passes null for the three optional arguments. The
 * retry count is zero except when given to postWithRetries. Results reach the caller only through
 * the handler it passes in.
 */
package com.bank

/**
 * REST-клиент, используемый для взаимодействия с сервером.
 */
class RestRequestExecutor

/**
 * @param restClient базовый REST-клиент.
 */
constructor(private val restClient: Requester) :

  RequestExecutor {

  // fetch is only another name for get.
  override fun fetch(url: Endpoint, responseHandler: ResponseHandler): Unit = get(url, responseHandler)

  override fun get(url: Endpoint, responseHandler: ResponseHandler) {
    BackgroundExecutor.execute {
      restClient.request(
         HttpMethod.GET, url, null, null, null, 0, responseHandler
      )
    }

  }

  override fun head(url: Endpoint, responseHandler: ResponseHandler) {
    BackgroundExecutor.execute {
      restClient.request(
         HttpMethod.HEAD, url, null, null, null, 0, responseHandler
      )
    }

  }

  override fun postJson(anyUrl: Endpoint.Json.Post, jsonBody: String, responseHandler: JsonPostCallback.Handler) {
    BackgroundExecutor.execute {
      restClient.request(
         HttpMethod.POST, anyUrl, jsonBody, null, null, 0, responseHandler
      )
    }

  }

  override fun postOnce(url: Endpoint, jsonBody: String, responseHandler: ResponseHandler) {
    BackgroundExecutor.execute {
      postWithRetries(url, jsonBody, 0, responseHandler)
    }
  }

  // Unlike the other methods, this one calls the client on the caller's thread. postOnce reaches
  // it from inside BackgroundExecutor with zero retries.
  override fun postWithRetries(url: Endpoint, jsonBody: String, retries: Int, responseHandler: ResponseHandler) {
    restClient.request(
         HttpMethod.POST, url, jsonBody, null, null, retries, responseHandler
    )
  }

  override fun postJsonAsync(
    anyUrl: Endpoint.Async.Post,
    jsonBody: String,
    responseHandler: AsyncPostCallback.Handler,
  ) {
    BackgroundExecutor.execute {
      restClient.request(
         HttpMethod.POST, anyUrl, jsonBody, null, null, 0, responseHandler
      )
    }

  }

}
