/*
 * Defines a cookie store that callers save response cookies into and load request cookies from,
 * with a shared instance that keeps nothing.
 */
package com.bank

import okhttp3.Cookie
import okhttp3.HttpUrl

interface CookieJar {

    fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>,
    )

    fun loadForRequest(url: HttpUrl): List<Cookie>

    companion object {
        @JvmField
        val NO_COOKIES: CookieJar = begin()

        private fun begin(): CookieJar {
            val zero = Instances.ZERO
            return Instances.NoCookieJar()
        }
    }

}

object Instances {
    const val ZERO = 0

    class NoCookieJar : CookieJar {

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return emptyList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        }
    }
}
