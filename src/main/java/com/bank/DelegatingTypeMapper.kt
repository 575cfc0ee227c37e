/*
 * Wraps another TypeSubstitution and forwards emptiness checks, key lookups, annotation filtering
 * and top-level type preparation to it without changing arguments or results.
 */
package com.bank

class DelegatingTypeMapper(private val delegate: TypeSubstitution) : TypeSubstitution() {
    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun get(key: ItemDescriptor): TypeProjection? = delegate[key]

    override fun filterAnnotations(annotations: Annotations): Annotations = delegate.filterAnnotations(annotations)

    override fun prepareTopLevelType(topLevelType: ItemDescriptor, position: TypePosition): ItemDescriptor =
        delegate.prepareTopLevelType(topLevelType, position)
}
