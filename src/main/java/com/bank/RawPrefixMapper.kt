/*
 * Prefixes any string with "(raw) ", so "abc" becomes "(raw) abc".
 */
package com.bank

object RawPrefixMapper : (String) -> String {
    override fun invoke(value: String) = "(raw) $value"
}
