/*
 * Stateless function object that maps an item descriptor to its toString text.
 */
package com.bank

object ToStringMapper : (ItemDescriptor) -> String {
    override fun invoke(it: ItemDescriptor): String {
        return it.toString()
    }
}
