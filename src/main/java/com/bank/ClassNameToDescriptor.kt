/*
 * Names longer than one character go through StringHelpers.joinWithChar with ';' and "L"; single
 * characters pass through unchanged.
 */
package com.bank

object ClassNameToDescriptor : Function1<String, String> {
    override fun invoke(s: String) : String {
        if (s.length > 1) {
            return StringHelpers.joinWithChar(';', "L", s)
        } else {
            return s
        }
    }
}
