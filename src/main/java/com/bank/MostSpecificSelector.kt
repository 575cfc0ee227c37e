/*
 * Identity function on PropertyDescriptor: invoke returns its argument unchanged.
 */
package com.bank

object MostSpecificSelector : Function1<PropertyDescriptor, PropertyDescriptor> {

    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor {
        return descriptor
    }
}
