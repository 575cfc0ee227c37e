/*
 * One page content entry: only text is non-null, and image has no default.
 */
package com.bank

data class PageContentItem(
        val order: Int? = null,
        val image: String?,
        val text: String,
        val hyperLinks: List<HyperLinkItem>? = null
)
