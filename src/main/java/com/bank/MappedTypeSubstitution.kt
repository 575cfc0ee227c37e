/*
 * Substitutes types by looking each key up in a fixed map, which gives null for unmapped keys, and
 * reports the approximation flag as given.
 */
package com.bank

class MappedTypeSubstitution(
    private val map: Map<AnnotationOwner, TypeProjection>,
    private val approximateCapturedTypes: Boolean
) : TypeSubstitution() {

    override fun get(key: AnnotationOwner): TypeProjection? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun approximateCapturedTypes(): Boolean = approximateCapturedTypes
}
