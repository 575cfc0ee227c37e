package com.bank

interface CookieJar {

    fun saveFromResponse(
        url: So0,
        cookies: List<CM>,
    )

    /**
     * Cookies to attach to a request for this url.
     */
    fun loadForRequest(url: So0): List<CM>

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

        override fun loadForRequest(url: So0): List<CM> {
            return emptyList()
        }

        override fun saveFromResponse(url: So0, cookies: List<CM>) {
        }
    }
}
