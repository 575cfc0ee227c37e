/*
 * Wraps an ordered map of Argument values. withAllEnabled builds a new map with the same keys in
 * the same order, rebuilding every Argument with isEnabled set to true.
 */
package com.bank

class FlaggedValueMap(val map: LinkedHashMap<Any, Argument>) {

    fun withAllEnabled(): FlaggedValueMap {
        val result = LinkedHashMap<Any, Argument>(map.size)
        for ((key, arg) in map) {
            result[key] = Argument(
                nullability = arg.nullability,
                name = arg.name,
                description = arg.description,
                isEnabled = true,
            )
        }
        return FlaggedValueMap(result)
    }
}
