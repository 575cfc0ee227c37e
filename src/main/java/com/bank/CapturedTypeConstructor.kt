/*
 * Acts as the type constructor of a captured, non-invariant projection: it has no parameters, no
 * declaration descriptor and is never denotable. Its only supertype comes from the projection, so
 * callers reach the captured type only through that bound.
 */
package com.bank

class CapturedTypeConstructor(projection: TypeProjection) : TypeConstructor {
    private val projection: TypeProjection

    var supertype: CapturedType? = null

    init {
        this.projection = projection

        // Invariant projections are rejected here, but only when JVM assertions are enabled.
        assert(projection.getProjectionKind() != Variance.INVARIANT)
    }

    override fun getParameters(): List<ContentTypeTwo> {
        return emptyList<ContentTypeTwo>()
    }

    override fun getSupertypes(): Collection<KotlinTypeBase> {
        val type: KotlinTypeBase

        // An out projection of String yields String as the supertype; any other kind, such as an
        // in projection, yields the nullable Any from the projected type's built-ins.
        if (projection.getProjectionKind() == Variance.OUT_VARIANCE) {
            type = projection.getType()
        } else {
            type = getBuiltIns().getNullableAnyType()
        }

        return listOf(type)
    }

    override fun getProjection(): TypeProjection {
        return projection
    }

    override fun getBuiltIns(): BuiltIns {
        return projection.getType().getConstructor().getBuiltIns()
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclarationDescriptor(): MemberScopeType? {
        return null
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
