/*
 * Keeps the given values as a read-only List and prints them after the class name.
 */
package com.bank

open class DefinitionParameters(
    _values: List<Any> = mutableListOf()
) {

    val values: List<Any> = _values

    final override fun toString(): String {
        return "DefinitionParameters" + values.collectionToString()
    }

    companion object
}
