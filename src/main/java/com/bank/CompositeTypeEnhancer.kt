/*
 * Chains two type substitutions into one. A capture-approximation flag is true if either part asks
 * for it. Annotations and top-level type preparation run through first, then its output goes
 * through second. Lookups take first's answer and use second only as a fallback.
 */
package com.bank

class CompositeTypeEnhancer(
    private val first: TypeSubstitution,
    private val second: TypeSubstitution
) : TypeSubstitution() {

    override fun approximateCapturedTypes(): Boolean = first.approximateCapturedTypes() || second.approximateCapturedTypes()

    override fun approximateContravariantCapturedTypes(): Boolean {
        return first.approximateContravariantCapturedTypes() || second.approximateContravariantCapturedTypes()
    }

    override fun filterAnnotations(annotations: AnnotationSet): AnnotationSet {
        return second.filterAnnotations(first.filterAnnotations(annotations))
    }

    override fun get(key: KotlinTypeBase): TypeProjection? {
        // A null from first means it has no projection for this key, so second is asked. A
        // non-null result from first hides whatever second would return.
        return first.get(key) ?: second.get(key)
    }

    override fun prepareTopLevelType(topLevelType: KotlinTypeBase, position: Variance): KotlinTypeBase {
        val intermediateType = first.prepareTopLevelType(topLevelType, position)
        return second.prepareTopLevelType(intermediateType, position)
    }

    companion object
}
