/*
 * Unions the names of every scope into one set; an empty iterable gives an empty set, and any
 * scope with null names makes the result null.
 */
package com.bank

import java.util.HashSet

fun Iterable<MemberScope>.flattenToSet(): HashSet<Name>? {
    val result = HashSet<Name>()
    for (scope in this) {
        val names = scope.getNames() ?: return null
        result.addAll(names)
    }
    return result
}
