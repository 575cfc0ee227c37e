/*
 * Models an immutable captured type whose only state is its projection, constructor, nullability
 * flag and attributes. Each change-producing method builds a new instance, except a nullability
 * request matching the current flag, which returns this.
 */
package com.bank

class CapturedType2(
    val typeProjection: TypeProjection,
    override val constructor: CapturedTypeConstructor,
    val nullable: Boolean,
    override val attributes: TypeAttributes
) : SimpleType(), TypeWithEnhancement {

    override val arguments: List<TypeProjection> get() = emptyList()

    override fun isMarkedNullable(): Boolean = nullable

    /**
     * Member lookups go to an error scope, created afresh on each access.
     */
    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope(CapturedTypeScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType =
        if (newNullability == nullable) this
        else CapturedType2(typeProjection, constructor, newNullability, attributes)

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        CapturedType2(typeProjection, constructor, nullable, newAttributes)

    /**
     * Only the projection is refined; constructor, nullability and attributes carry over
     * unchanged.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        val refinedProjection = typeProjection.refine(kotlinTypeRefiner)
        return CapturedType2(refinedProjection, constructor, nullable, attributes)
    }

    /**
     * A nullable instance prints as Captured(<projection>)?, a non-nullable one without the
     * question mark.
     */
    override fun toString() = "Captured($typeProjection)${if (nullable) "?" else ""}"
}
