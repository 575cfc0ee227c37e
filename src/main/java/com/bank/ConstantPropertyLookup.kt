/*
 * Returns the owner's constants entry for the property, and the companion holds one shared
 * instance.
 */
package com.bank

class ConstantPropertyLookup : Function2<ConstantOwner, ConstantProperty, Any?> {

    override fun invoke(owner: ConstantOwner, property: ConstantProperty): Any? {
        return owner.constants[property]
    }

    companion object {

        val instance = ConstantPropertyLookup()
    }
}
