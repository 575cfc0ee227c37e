/*
 * Holds one ConcurrentHashMap that caches a ResultValue of ItemSerializer<T> for each list of
 * TypeKey.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

class ReceiverCache<T> {
    val cache = ConcurrentHashMap<List<TypeKey>, ResultValue<ItemSerializer<T>>>()
}
