/*
 * A read-only Map that also exposes one extra, untyped payload value.
 */
package com.bank

interface ExtendedMap<K, V> : Map<K, V> {
    fun payload(): Any?
}
