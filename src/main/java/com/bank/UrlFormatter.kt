/*
 * Joins the base URL and query with '?', or returns only the base when the query is null.
 */
package com.bank

object UrlFormatter {
    @JvmStatic
    fun format(url: UrlParts): String {
        val baseUrl = url.baseUrl()
        val query = url.query()
        return if (query != null) "$baseUrl?$query" else baseUrl
    }
}
