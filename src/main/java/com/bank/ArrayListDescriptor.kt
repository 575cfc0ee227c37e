/*
 * Serializes ArrayList values as a collection: decoding starts from an empty ArrayList, sizes and
 * fills it by index, and hands the same list back as the result, while descriptor exposes an
 * ArrayListType built from the element descriptor.
 */
package com.bank

import kotlinx.serialization.KSerializer

/**
 * Serializer for [ArrayList] collections.
 */
class ArrayListDescriptor<E>(element: KSerializer<E>) : CollectionSerializer<E, ArrayList<E>>(element) {
    val elementDescriptor = ArrayListType(element.descriptor)

    override val descriptor: TypeDescriptor
        get() = elementDescriptor

    override fun emptyBuilder(): ArrayList<E> = ArrayList()

    override fun builderSize(builder: ArrayList<E>): Int = builder.size

    override fun ensureBuilderCapacity(capacity: Int, builder: ArrayList<E>) = builder.ensureCapacity(capacity)

    /**
     * Copies any incoming collection into a new ArrayList, so later inserts never touch the
     * caller's collection; a non-Collection argument fails the cast.
     */
    override fun toBuilder(collection: Any?): ArrayList<E> = ArrayList(collection as Collection<E>)

    /**
     * Returns the builder itself without copying, so the decoded list is the very list that
     * insertAt filled.
     */
    override fun toResult(builder: ArrayList<E>): ArrayList<E> = builder

    override fun insertAt(index: Int, builder: ArrayList<E>, value: E) {
        builder.add(index, value)
    }
}
