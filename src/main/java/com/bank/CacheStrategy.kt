package com.bank

import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Request

/**
 * Given a request and its candidate cached response, this figures out whether to use the network, the cache, or both.
 *
 * * If [networkRequest] is non-null, the caller should make a network request and use its response.
 *
 * * If [networkRequest] is null, the caller should serve [cacheResponse] as the response.
 *
 * * If both [networkRequest] and [cacheResponse] are non-null, the caller should serve [cacheResponse] as the response
 *   but the cache response should be validated via a conditional get.
 */
class CacheStrategy internal constructor(
    /** The request to send on the network, or null if this call doesn't use the network.  */
    public val networkRequest: Request?,
    /** The cached response to return or validate, or null if this call doesn't use a cache. */
    val cacheResponse: DiskCacheEntry?
) {
    public class Factory internal constructor(
        /** The request to send on the network. */
        private val request: Request,
        /** The cached response. If null, this call doesn't use a cache. */
        private val cacheResponse: DiskCacheEntry?
    ) {
        /**
         * The server's time when [cacheResponse] was served, if known. This is the value of the `Date` header.
         */
        private var servedDate: Date? = null
        private var servedDateString: String? = null

        /**
         * The last modified date of `cacheResponse`, if known. This is the value of the `Last-Modified` header.
         */
        private var lastModified: Date? = null
        private var lastModifiedString: String? = null

        /**
         * The expiration date of the cached response, if known. If both this field and the max age are set, the max age is
         * preferred.
         */
        private var expires: Date? = null

        /** The time the request was sent. */
        private var sentRequestMillis: Long = 0

        /** The time the response was received. */
        private var receivedResponseMillis: Long = 0

        /**
         * Etag from [cacheResponse]. If present, an `If-None-Match` header will be added to the request.
         */
        private var etag: String? = null

        /** Age of the cached response. */
        private var ageSeconds = -1

        /**
         * Reads the cached headers once. If a header repeats, the last occurrence wins. Age stays
         * -1, meaning unknown, when absent.
         */
        init {
            if (cacheResponse != null) {
                sentRequestMillis = cacheResponse.sentAtMillis
                receivedResponseMillis = cacheResponse.receivedAtMillis
                val headers = cacheResponse.varyHeaders
                var i = 0
                val size = headers.size
                while (i < size) {
                    val fieldName = headers.name(i)
                    when {
                        fieldName.equals("Date", ignoreCase = true) -> {
                            servedDate = headers.getDate("Date")
                            servedDateString = headers.value(i)
                        }
                        fieldName.equals("Expires", ignoreCase = true) -> {
                            expires = headers.getDate("Expires")
                        }
                        fieldName.equals("Last-Modified", ignoreCase = true) -> {
                            lastModified = headers.getDate("Last-Modified")
                            lastModifiedString = headers.value(i)
                        }
                        fieldName.equals("ETag", ignoreCase = true) -> {
                            etag = headers.value(i)
                        }
                        fieldName.equals("Age", ignoreCase = true) -> {
                            ageSeconds = headers.value(i).toNonNegativeInt(-1)
                        }
                    }
                    i++
                }
            }
        }

        /** Returns a strategy to satisfy [request] using [cacheResponse]. */
        fun compute(): CacheStrategy {
            // No cached response.
            if (cacheResponse == null) {
                return CacheStrategy(request, null)
            }

            // Drop the cached response if it's missing a required handshake.
            if (request.url.isHttps && !cacheResponse.isTls) {
                return CacheStrategy(request, null)
            }

            val responseCaching = cacheResponse.lazyCacheControl.value

            // If this response shouldn't have been stored, it should never be used as a response source.
            if (request.cacheControl.noStore || responseCaching.noStore || cacheResponse.varyHeaders["Vary"] == "*") {
                return CacheStrategy(request, null)
            }

            val requestCaching = request.cacheControl

            // When the caller adds its own validators or no-cache, the caller owns validation and
            // the cached entry is not offered.
            if (requestCaching.noCache || request.header("If-Modified-Since") != null ||
                request.header("If-None-Match") != null
            ) {
                return CacheStrategy(request, null)
            }

            val ageMillis = cacheResponseAge()
            var freshMillis = computeFreshnessLifetime()

            // The request's max-age can only shorten freshness. For example, a response max-age of
            // 600s and a request max-age of 60s give 60000 ms.
            requestCaching.maxAgeSeconds.takeIf { it != -1 }?.let {
                freshMillis = freshMillis.coerceAtMost(TimeUnit.SECONDS.toMillis(it.toLong()))
            }

            var minFreshMillis: Long = 0
            requestCaching.minFreshSeconds.takeIf { it != -1 }?.let {
                minFreshMillis = TimeUnit.SECONDS.toMillis(it.toLong())
            }

            var maxStaleMillis: Long = 0
            // must-revalidate makes the request's max-stale count as zero.
            if (!responseCaching.mustRevalidate) {
                requestCaching.maxStaleSeconds.takeIf { it != -1 }?.let {
                    maxStaleMillis = TimeUnit.SECONDS.toMillis(it.toLong())
                }
            }

            // Strict comparison. For example, age 30s plus min-fresh 10s against fresh 60s plus
            // stale 0 gives 40000 < 60000, so the cache is served without network.
            if (!responseCaching.noCache && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
                return CacheStrategy(null, cacheResponse)
            }

            // Find a condition to add to the request.
            val conditionName: String
            val conditionValue: String?
            when {
                // The ETag is preferred; dates are only used when no ETag was stored.
                etag != null -> {
                    conditionName = "If-None-Match"
                    conditionValue = etag
                }

                lastModified != null -> {
                    conditionName = "If-Modified-Since"
                    conditionValue = lastModifiedString
                }

                servedDate != null -> {
                    conditionName = "If-Modified-Since"
                    conditionValue = servedDateString
                }

                else -> return CacheStrategy(request, null) // No condition! Make a regular request.
            }

            val conditionalRequest = request.newBuilder()
                .addHeader(conditionName, conditionValue!!)
                .build()
            // Both fields are set, so the caller sends the conditional request and may reuse the
            // cached body.
            return CacheStrategy(conditionalRequest, cacheResponse)
        }

        /**
         * Returns the number of milliseconds that the response was fresh for, starting from the served date.
         */
        private fun computeFreshnessLifetime(): Long {
            val responseCaching = cacheResponse!!.lazyCacheControl.value

            // The response max-age takes precedence over Expires and Last-Modified.
            if (responseCaching.maxAgeSeconds != -1) {
                return TimeUnit.SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())
            }

            val expires = expires
            if (expires != null) {
                // Without a Date header, the local receive time stands in as the served time.
                val servedMillis = servedDate?.time ?: receivedResponseMillis
                val delta = expires.time - servedMillis
                // An Expires value at or before the served time yields zero freshness, never a
                // negative value.
                return if (delta > 0L) delta else 0L
            }

            if (lastModified != null && request.url.query == null) {
                // Default to 10% of the document's age at the time it was served.
                // Not used for URLs containing a query.
                val servedMillis = servedDate?.time ?: sentRequestMillis
                // For example, a document served 100 days after its last modification stays fresh
                // for 10 days.
                val delta = servedMillis - lastModified!!.time
                return if (delta > 0L) delta / 10 else 0L
            }

            // With no freshness information, the response is immediately stale.
            return 0L
        }

        /** Returns the current age of the response, in milliseconds. */
        private fun cacheResponseAge(): Long {
            // Clock skew that puts the served date after receipt is clamped to zero.
            val apparentReceivedAge = if (servedDate != null) {
                (receivedResponseMillis - servedDate!!.time).coerceAtLeast(0L)
            } else {
                0L
            }

            val receivedAge = if (ageSeconds != -1) {
                // A larger Age header overrides the locally observed age.
                apparentReceivedAge.coerceAtLeast(TimeUnit.SECONDS.toMillis(ageSeconds.toLong()))
            } else {
                apparentReceivedAge
            }

            val responseDuration = receivedResponseMillis - sentRequestMillis
            val residentDuration = ClockSource.now() - receivedResponseMillis
            // For example, a received age of 5s plus a 1s round trip plus 20s in cache gives 26000
            // ms.
            return receivedAge + responseDuration + residentDuration
        }
    }

    public companion object {

        /**
         * Combines cached and network headers for caching purposes. `Warning` headers of the cached set that start
         * with `1` are dropped.
         */
        fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            // Cached headers come first and network headers after. Content-Length,
            // Content-Encoding and Content-Type always come from the cached set.
            val result = Headers.Builder()

            var i = 0
            val size = cachedHeaders.size
            while (i < size) {
                val fieldName: String = cachedHeaders.name(i)
                val value: String = cachedHeaders.value(i)
                // Warning values starting with 1 are dropped from the cached set only.
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    i++
                    continue // Drop 100-level freshness warnings.
                }
                // An end-to-end header present in the network set is replaced by the network
                // copies.
                if (!fieldName.isContentSpecificHeader() && fieldName.isEndToEnd() && networkHeaders[fieldName] != null) {
                    i++
                    continue // The network headers provide this one.
                }
                result.add(fieldName, value)
                i++
            }

            i = 0
            val size1: Int = networkHeaders.size
            while (i < size1) {
                val fieldName: String = networkHeaders.name(i)
                // Hop-by-hop and content headers of the network response are never copied.
                if (!fieldName.isContentSpecificHeader() && fieldName.isEndToEnd()) {
                    result.add(fieldName, networkHeaders.value(i))
                }
                i++
            }

            return result.build()
        }

        /** Returns true if this is an end-to-end header rather than a hop-by-hop one. */
        fun String.isEndToEnd(): Boolean {
            // Hop-by-hop headers are tied to a single connection and are excluded from merging.
            return !"Connection".equals(this, ignoreCase = true) &&
                !"Keep-Alive".equals(this, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(this, ignoreCase = true) &&
                !"Proxy-Authorization".equals(this, ignoreCase = true) &&
                !"TE".equals(this, ignoreCase = true) &&
                !"Trailers".equals(this, ignoreCase = true) &&
                !"Transfer-Encoding".equals(this, ignoreCase = true) &&
                !"Upgrade".equals(this, ignoreCase = true)
        }

        /** Returns true if this header describes the body content. */
        private fun String.isContentSpecificHeader(): Boolean {
            return "Content-Length".equals(this, ignoreCase = true) ||
                "Content-Encoding".equals(this, ignoreCase = true) ||
                "Content-Type".equals(this, ignoreCase = true)
        }
    }
}
