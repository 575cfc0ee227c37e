/*
 * Returns the first item's classifier; an empty items list throws.
 */
package com.bank

class FirstItemSupplier(val items: List<TypeWrapper>) : () -> String? {
    override fun invoke(): String? {
        return items.get(0).classifier
    }
}
