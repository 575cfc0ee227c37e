/*
 * Pairs a resolver and a package finder with a concurrent per-class scope cache.
 */
package com.bank

import java.util.concurrent.ConcurrentHashMap

class ClassFileCache(
    val resolver: ClassFinderFacade,
    val kotlinClassFinder: PackageFinder
) {
    val cache = ConcurrentHashMap<ClassId, MemberScope>()
}
