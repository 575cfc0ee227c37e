/*
 * Adapts an OkHttp client to the Retrofit Client interface. execute converts a Retrofit request
 * into an OkHttp one, runs it through Firebase Performance's OkHttp wrapper and converts the reply
 * back. The two private nested classes wrap the bodies in each direction: request bytes are
 * streamed from the TypedOutput, and response bytes are read from the OkHttp body only when asked
 * for.
 */
package com.bank

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.BufferedSink
import retrofit.client.Client
import retrofit.client.Header
import retrofit.client.Request
import retrofit.client.Response
import retrofit.mime.TypedInput
import retrofit.mime.TypedOutput
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import okhttp3.Response as Response2
import okhttp3.Request as Request2

class OkHttpRetrofitClient(client: OkHttpClient?) : Client {
    /**
     * A null client is rejected at construction with NullPointerException; the no-argument
     * constructor supplies a new default OkHttpClient.
     */
    @JvmField
    val client: OkHttpClient = client ?: throw NullPointerException("client == null")

    constructor() : this(OkHttpClient())

    @Throws(IOException::class)
    override fun execute(request: Request): Response {
        val method = request.method


        // Methods that require a body get an empty one when the request carries none
        val rbody: RequestBody? = if (("POST" != method && "PUT" != method && "PATCH" != method
            && "PROPPATCH" != method && "REPORT" != method) || request.body != null
        ) {


            // Reached for methods that need no body, or whenever a body is present. A GET with no
            // body gets null. A POST with a body gets its mime type parsed, and an unparsable type
            // gives a null media type.
            val reqbody = request.body
            reqbody?.let {
                val pt: MediaType? = reqbody.mimeType().toMediaTypeOrNull()
                TypedOutputRequestBody(pt, reqbody)
            }
        } else {


            EMPTY_BYTES.toRequestBody(null)
        }


        val okrequest: Request2 = Request2.Builder().url(request.url).method(
            request.method, rbody
        ).apply {


            for (e in request.headers) {
                // Headers with null values are sent as empty strings, and addHeader keeps repeated
                // names rather than replacing them.
                addHeader(e.name, e.value ?: "")
            }

        }.build()


        val call = client.newCall(okrequest)

        val resp: Response2 = FirebasePerfOkHttpClient.execute(call)
        val status = resp.code
        val reason = resp.message
        val headers: Headers = resp.headers
        val rheaders: MutableList<Header?> = ArrayList<Header?>(headers.size)
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            val value = headers.value(i)
            rheaders.add(Header(name, value))
        }
        // Throws NullPointerException if the OkHttp response has no body.
        val responseBody: ResponseBody = resp.body!!
        var rtypedBody: TypedInput? = null
        // Only an exact length of zero drops the body; an unknown length of -1 still yields a
        // TypedInput.
        if (responseBody.contentLength() != 0L) {
            rtypedBody = ResponseTypedInput(responseBody)
        }

        // The URL comes from OkHttp's final request, so after redirects it can differ from the one
        // requested.
        return Response(resp.request.url.toString(), status, reason, rheaders, rtypedBody)
    }

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
    }

    /** A Retrofit request body written out through OkHttp. */
    private class TypedOutputRequestBody(
        private val mediaType: MediaType?,
        private val body: TypedOutput,
    ) : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        override fun contentLength(): Long = body.length()

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            body.writeTo(sink.outputStream())
        }
    }

    /** An OkHttp response body read through Retrofit. */
    private class ResponseTypedInput(private val body: ResponseBody) : TypedInput {
        override fun mimeType(): String? = body.contentType()?.toString()

        override fun length(): Long = body.contentLength()

        @Throws(IOException::class)
        override fun `in`(): InputStream = body.byteStream()
    }
}
