/*
 * Holds a property name and its type, and as a Filter2 accepts only a name equal to that stored
 * property name.
 */
package com.bank

internal class InlineClassRepresentation<Type : ModuleContract>(
    val underlyingPropertyName: Name,
    val underlyingType: Type
) : Filter2<Type>() {

    override fun accepts(name: Name): Boolean = underlyingPropertyName == name

    override fun toString(): String = "InlineClassRepresentation(" +
            "underlyingPropertyName=$underlyingPropertyName, " +
            "underlyingType=$underlyingType)"
}
