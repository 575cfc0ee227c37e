/*
 * Prints the wrapped string inside angle brackets, e.g. "abc" as "<abc>".
 */
package com.bank

class AngleWrapper(private val value: String) {
    override fun toString() = buildString {
        append('<')
        append(value)
        append('>')
    }
}
