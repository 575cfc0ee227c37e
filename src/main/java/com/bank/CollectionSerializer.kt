/*
 * Adapts ContainerSerializer to Collection types, taking the iterator and size from the collection
 * itself.
 */
package com.bank

import kotlinx.serialization.KSerializer

abstract class CollectionSerializer<E, C : Collection<E>, B> (
    element: KSerializer<E>
) : ContainerSerializer<E, C, B>(element) {
    override fun C.iterator(): Iterator<E> = iterator()
    override fun C.size(): Int = size
}
