/*
 * Wraps a single PUT request as a callable that sends the JSON body when invoked.
 */
package com.bank

class PutJsonRequest(
  val service: RestRequestExecutor,
  val url: RequestTarget.Endpoint.Put,
  val jsonBody: String,
  val responseHandler: ResponseHandler
) : () -> Unit {

  override operator fun invoke() {
    service.run { sendJson(HttpMethod.PUT, url, jsonBody, responseHandler) }
  }
}
