/*
 * Parses a String value into a Uri; any other type throws ClassCastException.
 */
package com.bank

import android.net.Uri

class StringToUriConverter : Transformer<Any> {
    override fun transform(value: Any, context: SizeResolver): Uri {
        val stringUri = value as String

        return Uri.parse(stringUri)
    }
}
