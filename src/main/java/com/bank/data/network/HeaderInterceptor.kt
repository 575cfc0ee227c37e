/*
 * Adds device, language, app version, token and request-ID headers to each outgoing OkHttp
 * request, plus a signature header. The signature is a SHA-256 digest of a quoted, comma-separated
 * list of mostly the same values and a millisecond timestamp, which is also sent on its own.
 * SecurePrefs is read at call time, so each request carries the current values. A request ID is
 * created only when the caller has not already set one.
 */
package com.bank.data.network

import android.content.Context
import android.os.Build
import android.util.Base64
import com.bank.data.preferences.SecurePrefs
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

class HeaderInterceptor(
    private val securePrefs: SecurePrefs,
    private val appContext: Context,
) : Interceptor {

    /**
     * The same fallback serves both the version header and the hash input, so they stay equal.
     */
    private fun getVersionName(): String {
        return try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: "3.10.2"
        } catch (e: Exception) {
            "3.10.2"
        }
    }

    /**
     * Recomputed on every access; characters outside printable ASCII 0x20–0x7E become '?', so "Å"
     * turns into "?", keeping the value within what OkHttp accepts in headers.
     */
    private val deviceName get() = "${Build.MANUFACTURER} ${Build.MODEL}".replace(Regex("[^\\x20-\\x7E]"), "?")

    // SHA-256 over the quoted header values, Base64 encoded without line wraps
    private fun generateVersionCodeHash(
        chain: Interceptor.Chain,
        timeStamp: Long,
        requestId: String,
        deviceId: String
    ): String {
        // Each value is wrapped in double quotes and followed by a comma except the last, such as
        // "A B","en",..."123"; changing the order or quoting changes the digest.
        val data = buildString {
            append(""""$deviceName",""")
            append(""""${securePrefs.languageLiveData.value ?: Locale.getDefault().language}",""")
            // Included only when this interceptor generates the ID, matching requestId being empty
            // otherwise; an ID set by the caller is left out of the hash.
            if (chain.request().header(HEADER_REQUEST_ID) == null)
                append(""""$requestId",""")
            append(""""${securePrefs.requestChannel}",""")
            // A missing token still adds an empty quoted entry, even though its header is then
            // omitted.
            append(""""${securePrefs.getRequestToken().orEmpty()}",""")
            append(""""${getVersionName()}",""")
            append(""""${securePrefs.deviceConstId}",""")
            append(""""$deviceId",""")
            append(""""$timeStamp"""")
        }

        return MessageDigest
            .getInstance("SHA-256")
            .digest(data.toByteArray(Charsets.UTF_8))
            .let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        val newRequest = request().newBuilder()

        val deviceId = securePrefs.deviceId

        // header() replaces any existing value with the same name, so these override values set by
        // the caller.
        newRequest
            .header(HEADER_DEVICE_ID, deviceId)
            .header(HEADER_LANGUAGE, securePrefs.languageLiveData.value ?: Locale.getDefault().language)
            .header(BUILD_TYPE, "release")
            .header(XFLAVOR, "prod")
            .header(VERSION, getVersionName())

        // An existing X-Request-ID is kept as it is; otherwise a random UUID is both set and
        // returned, and the empty string marks the caller-supplied case for the hash.
        val requestId =
            if (request().header(HEADER_REQUEST_ID) == null) UUID.randomUUID()
                .toString().apply {
                    newRequest.header(HEADER_REQUEST_ID, this)
                }
            else ""

        // Token headers are added only when their values are non-empty.
        if (!securePrefs.accessToken.isNullOrEmpty())
            newRequest.header(HEADER_ACCESS_TOKEN, securePrefs.accessToken.orEmpty())

        if (!securePrefs.getRequestToken().isNullOrEmpty())
            newRequest.header(HEADER_REQUEST_TOKEN, securePrefs.getRequestToken().orEmpty())

        newRequest.run {
            header(XDEVICE_NAME, deviceName)
            header(XDEVICE_ID_CONST, securePrefs.deviceConstId)
            header(XREQUEST_CHANNEL, "RETAILER")

            // A single timestamp read feeds both the hash and X-version-release, so the two agree.
            System.currentTimeMillis().let { timestamp ->
                header(X_VERSION_CODE, generateVersionCodeHash(chain, timestamp, requestId, deviceId))
                header(X_VERSION_RELEASE, timestamp.toString())
            }
        }

        // The response from the rest of the chain is returned unchanged.
        proceed(newRequest.build())
    }

    companion object {
        /**
         * Public, unlike the other names, so a caller can set its own ID on a request and this
         * interceptor keeps it.
         */
        const val HEADER_REQUEST_ID = "X-Request-ID"

        private const val HEADER_DEVICE_ID = "X-Device-ID"
        private const val HEADER_LANGUAGE = "X-Language"
        private const val HEADER_ACCESS_TOKEN = "X-Access-Token"
        private const val HEADER_REQUEST_TOKEN = "X-REQUEST-TOKEN"
        private const val XDEVICE_NAME = "X-Device-Name"
        private const val XDEVICE_ID_CONST = "X-Device-ID-Const"
        private const val XREQUEST_CHANNEL = "X-Request-Channel"
        private const val X_VERSION_CODE = "X-Version-Code"
        private const val X_VERSION_RELEASE = "X-version-release"
        private const val BUILD_TYPE = "x-build-type"
        private const val XFLAVOR = "x-app-flavor"
        private const val VERSION = "X-App-Version"
    }
}
