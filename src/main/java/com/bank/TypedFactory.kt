/*
 * Item source of K that also builds S values through two methods taking identical inputs.
 */
package com.bank

interface TypedFactory<K, S> : ItemSource<K> {
    fun createPrimary(primary: Supplier, key: BaseInfo, source: BaseType): S
    fun createSecondary(primary: Supplier, key: BaseInfo, source: BaseType): S
}
