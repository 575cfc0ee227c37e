/*
 * Prints as Applink or Unclassified, adding the link in parentheses, e.g. Applink(x), unless the
 * link is null.
 */
package com.bank

class AppLinkInfo(val link: String?, val isApplink: Boolean) {
    override fun toString(): String =
        (if (isApplink) "Applink" else "Unclassified").let { link?.let { link -> "$it($link)" } ?: it }

    companion object
}
