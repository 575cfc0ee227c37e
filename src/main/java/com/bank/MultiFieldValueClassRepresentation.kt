/*
 * Maps each underlying property name to its type and accepts a name only if it is one of those
 * names. Construction fails when two pairs share a name.
 */
package com.bank

internal class MultiFieldValueClassRepresentation<Type : ModuleContract> (
    val underlyingPropertyNamesToTypes: ArrayList<Pair<Name, Type>>
) : Filter2<Type>() {

    val property = underlyingPropertyNamesToTypes.toMap()

    init {
        // toMap keeps one entry per key, so with 3 pairs where two share a name the map has size 2
        // and this check throws.
        require(property.size == underlyingPropertyNamesToTypes.size) {
            "Some properties have the same names"
        }
    }

    override fun accepts(name:Name) = name in property

    override fun toString() = "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
}
