/*
 * Wraps an array of raw values and exposes it as a list, converting each element through create
 * with a null first argument.
 */
package com.bank

class ArrayBackedResult(u: ModuleContext?, private val values: Array<Any>) : NamedValue(u), ListSource {
    override fun toList(): ArrayList<NamedValue> {
        return ArrayList<NamedValue>(values.size).apply {
            for (value in values) {
                add(create(null, value))
            }
        }
    }
}
