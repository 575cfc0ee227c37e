/*
 * Holds one page's header, content items, optional order and bold flag.
 */
package com.bank

data class PageInfo(
    val order: Int? = null,
    val pageHeader: String,
    val isBold: Boolean = false,
    val pageContent: List<PageContentItem>,
)
