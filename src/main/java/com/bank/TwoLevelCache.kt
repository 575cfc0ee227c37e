/*
 * Holds cached entries in concurrent maps keyed by two string levels.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

class TwoLevelCache {

    val entries =
        ConcurrentHashMap<String, ConcurrentHashMap<String, CachedEntry>>()
}
