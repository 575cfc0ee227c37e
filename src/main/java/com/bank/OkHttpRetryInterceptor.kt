/*
 * Performs the network exchange for one HTTP call: it writes the request headers and body through
 * the exchange's codec, then reads the response headers, builds the response and attaches its
 * body. A write failure is kept instead of thrown when the exchange allows a retry, so the
 * server's response can still be read. If reading then fails too, the write failure is thrown with
 * the read failure suppressed in it, and if reading succeeds the write failure is dropped. With an
 * Expect: 100-continue header, the body is written only when no early response builder comes back.
 */
package com.bank

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ProtocolException
import okhttp3.internal.http2.ConnectionShutdownException
import okio.Sink
import okio.buffer
import okhttp3.Interceptor

class OkHttpRetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be a RealInterceptorChain with a non-null exchange; any other chain fails
        // here with an exception.
        chain as RealInterceptorChain
        val exchange = chain.exchange!!
        val codec = exchange.exchangeCodec
        val call = exchange.call
        val connection = exchange.connection
        val request = chain.request
        val requestBody = request.body

        var responseBuilder: Response.Builder? = null
        // Taken before any write, so sentRequestAtMillis covers the whole upload.
        val sentRequestMillis = System.currentTimeMillis()

        var requestFailure: IOException? = null

        try {
            exchange.writeRequestHeaders(request)

            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                // Headers are flushed and the response headers are read early; a non-null builder
                // here means the body is never written.
                if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        exchange.trackFailure(e)
                        throw e
                    }
                    responseBuilder = exchange.readResponseHeaders(true)
                }

                if (responseBuilder == null) {
                    val contentLength = requestBody.contentLength()
                    val sink: Sink = codec.createRequestBody(request, contentLength)
                    val bufferedRequestBody = exchange.RequestBodySink(sink, contentLength).buffer()
                    requestBody.writeTo(bufferedRequestBody)
                    bufferedRequestBody.close()
                } else {
                    call.finishExchange(exchange, true, false, null)
                    // When a response came before the body, the connection takes no new exchanges
                    // if it has no active exchange left.
                    if (connection.activeExchange == null) {
                        codec.connection().noNewExchanges()
                    }
                }
            } else {
                call.finishExchange(exchange, true, false, null)
            }

            try {
                codec.finishRequest()
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        } catch (e: IOException) {
            // A shut-down connection is never kept as a retryable failure, so this exception
            // escapes at once.
            if (e is ConnectionShutdownException) {
                throw e
            }

            if (!exchange.canRetry) {
                throw e
            }
            requestFailure = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.readResponseHeaders(false)!!
            }

            responseBuilder!!.run {
                request(request)
                handshake(connection.handshake)
                sentRequestAtMillis(sentRequestMillis)
                receivedResponseAtMillis(System.currentTimeMillis())
            }
            var response = responseBuilder.build()
            var code = response.code

            // Interim 1xx responses (except 101) are skipped in favour of the following one.
            if (code == 100 || code in 102..<200) {
                responseBuilder = exchange.readResponseHeaders(false)
                with(responseBuilder!!) {
                    request(request)
                    handshake(connection.handshake)
                    sentRequestAtMillis(sentRequestMillis)
                    receivedResponseAtMillis(System.currentTimeMillis())
                }
                response = responseBuilder.build()
                code = response.code
            }

            responseBuilder = response.newBuilder()
            responseBuilder.body(exchange.openResponseBody(response))

            response = responseBuilder.build()
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)
            ) {
                codec.connection().noNewExchanges()
            }

            // A 204 or 205 with a positive Content-Length is a protocol error; a length of 0 or an
            // unknown length (-1) passes.
            if (code == HttpURLConnection.HTTP_NO_CONTENT || code == HttpURLConnection.HTTP_RESET) {
                val body = response.body
                val contentLength = body?.contentLength() ?: -1L
                if (contentLength > 0L) {
                    throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${body?.contentLength()}",
                    )
                }
            }
            return response
        } catch (e: IOException) {
            // The read failure is attached to the earlier write failure, which is the one
            // reported.
            if (requestFailure != null) {
                ExceptionUtil.addSuppressed(requestFailure, e)
                throw requestFailure
            }
            throw e
        }
    }
}
