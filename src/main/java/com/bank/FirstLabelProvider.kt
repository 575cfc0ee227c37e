/*
 * Returns the first item's label; an empty list throws IndexOutOfBoundsException.
 */
package com.bank

internal class FirstLabelProvider(
    private val items: List<TypeWrapper>
) : Function0<String> {
    override fun invoke(): String {
        return items[0].label()
    }
}
