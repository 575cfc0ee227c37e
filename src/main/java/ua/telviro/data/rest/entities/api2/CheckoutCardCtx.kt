/*
 * Wraps a string-to-string map of checkout context with lookups for the order reference and for a
 * return host. backHost and getReturnUrl both go through parseBackHost, which turns a URL or bare
 * domain into its host. asParams writes each entry as an ampersand-prefixed, URL-encoded key=value
 * pair.
 */
package ua.telviro.data.rest.entities.api2

import android.net.Uri
import android.text.TextUtils

import ua.telviro.utils.UrlUtils

class CheckoutCardCtx : HashMap<String?, String?>() {
    fun getOrderReference(): String? {
        return if (containsKey(ORDER_REFERENCE)) get(ORDER_REFERENCE) else null
    }

    fun getFullReturnUrl(): String? {
        return get("returnUrl")
    }

    /**
     * Host of the return url, or null when it can't be parsed
     */
    fun getReturnUrl(): String? {
        val returnUrl = parseBackHost(get("returnUrl"))
        return if (!TextUtils.isEmpty(returnUrl)) {
            returnUrl
        } else null
    }

    /**
     * Host of the first parseable url among returnUrl, serviceUrl and BACK_REF
     */
    val backHost: String?
        get() {
            // Keys are tried in the order returnUrl, serviceUrl, BACK_REF; the first one that
            // gives a non-empty result wins, and null is returned if none does.
            val host = parseBackHost(get("returnUrl"))
            if (!TextUtils.isEmpty(host)) {
                return host
            }
            val serviceUrl = parseBackHost(get("serviceUrl"))
            if (!TextUtils.isEmpty(serviceUrl)) {
                return serviceUrl
            }
            val backRef = parseBackHost(get("BACK_REF"))
            return if (!TextUtils.isEmpty(backRef)) {
                backRef
            } else null
        }

    val asParams: String
        get() = buildString {
            for ((key, value) in entries) {
                if (!isEmpty()) {
                    append("&")
                }
                append(UrlUtils.encodeUrl(key))
                append("=")
                append(UrlUtils.encodeUrl(value))
            }
        }

    private fun parseBackHost(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        if (!url!!.startsWith("/") && url.indexOf('.') >= 0) {
            var host: String? = null
            try {
                if (url.startsWith("http")) {
                    host = Uri.parse(url).getHost()
                } else { // url without scheme
                    host = Uri.parse("https://$url").getHost()
                }
            } catch (ignore: Throwable) {
            }
            return if (!TextUtils.isEmpty(host)) {
                host
            } else url
        }
        return null
    }

    companion object {
        @JvmField
        var ORDER_REFERENCE = "orderReference"
    }
}
