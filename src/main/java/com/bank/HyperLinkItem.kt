package com.bank

/**
 * A link inside a page text: the words to mark and the address they open. Either may be missing;
 * a link lacking one of them is not marked.
 */
data class HyperLinkItem(
    val text: String?,
    val url: String?
)
