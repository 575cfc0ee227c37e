/*
 * A TypeParameterMarker that also exposes its upper bounds as KotlinTypeMarker values.
 */
package com.bank

interface UpperBoundsHolder : TypeParameterMarker {
    val upperBounds: Collection<KotlinTypeMarker>
}
