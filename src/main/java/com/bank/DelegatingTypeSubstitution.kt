/*
 * Each of the six overridden TypeSubstitution queries forwards its arguments unchanged to the
 * wrapped substitution and returns that result. An open subclass can therefore override only the
 * queries it needs while the others keep the wrapped behaviour.
 */
package com.bank

open class DelegatingTypeSubstitution(
    private val substitution: TypeSubstitution
) : TypeSubstitution() {
    override fun isEmpty(): Boolean {
        return substitution.isEmpty()
    }

    override fun approximatesCapturedTypes(): Boolean {
        return substitution.approximatesCapturedTypes()
    }

    override fun filterAnnotations(annotations: AnnotationSet): AnnotationSet {
        return substitution.filterAnnotations(annotations)
    }

    /**
     * Reads through the wrapped substitution's index operator, so it is null whenever that lookup
     * is null.
     */
    override fun get(key: ItemDescriptor): TypeProjection? {
        return substitution[key]
    }

    override fun approximatesContravariantCapturedTypes(): Boolean {
        return substitution.approximatesContravariantCapturedTypes()
    }

    override fun prepareTopLevelType(topLevelType: ItemDescriptor, position: TypePosition): ItemDescriptor {
        return substitution.prepareTopLevelType(topLevelType, position)
    }
}
