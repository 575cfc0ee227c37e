/*
 * Answers h from the key only for keys in the given list; any other key gives null.
 */
package com.bank

class TypeParameterSubstitution(
    private val parameters: ArrayList<eQ1>
) : hQ1() {

    override fun h(key: eQ1): QQ1? {
        return if (parameters.contains(key)) {
            hR1.l(key.c() as GQ1)
        } else {
            null
        }
    }
}
