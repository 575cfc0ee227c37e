/*
 * A type projection fixed to out Any? that reports itself as a star projection and returns itself
 * when refined.
 */
package com.bank

class OutVarianceAnyProjection(kotlinBuiltIns : KotlinBuiltIns) : TypeProjectionBase() {
    private val type: SimpleType = kotlinBuiltIns.nullableAnyType
    override fun getType(): KotlinType = type
    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE
    override fun isStarProjection(): Boolean = true
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
