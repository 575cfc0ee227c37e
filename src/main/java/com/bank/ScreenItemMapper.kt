/*
 * Function object that maps a descriptor to its containing declaration.
 */
package com.bank

object ScreenItemMapper : (Descriptor2) -> Any? {
    override fun invoke(descriptor: Descriptor2): Any? {
        return descriptor.containingDeclaration
    }
}
