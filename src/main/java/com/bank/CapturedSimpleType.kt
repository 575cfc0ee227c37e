/*
 * Represents a captured type as an immutable simple type: each modifier builds a new instance from
 * the stored status, constructor, inner type, attributes and flags instead of changing this one.
 * Refinement rebuilds the constructor around a refined projection and also refines the inner type.
 */
package com.bank

class CapturedSimpleType(
    @JvmField val captureStatus: CaptureStatus,
    @JvmField val constructor: CapturedTypeConstructor,
    @JvmField val innerType: UnwrappedType?,
    @JvmField val attributes: TypeAttributes = TypeAttributes.Empty,
    @JvmField val isMarkedNullable: Boolean = false,
    @JvmField val projectionNotNull: Boolean = false,
) : SimpleType(), TypeWithEnhancement {

    /**
     * Keeps status, constructor, inner type and attributes, and only the nullability flag takes
     * the argument.
     */
    override fun makeNullableAsSpecified(z: Boolean): UnwrappedType {
        return CapturedSimpleType(captureStatus, constructor, innerType, attributes, z)
    }

    override fun refineUnwrapped(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        return refine(kotlinTypeRefiner)
    }

    override fun withNullability(z: Boolean): SimpleType {
        return CapturedSimpleType(captureStatus, constructor, innerType, attributes, z)
    }

    override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
        return CapturedSimpleType(captureStatus, constructor, innerType, newAttributes, isMarkedNullable, projectionNotNull)
    }

    /**
     * A captured type carries no type arguments of its own; its projection is held by the
     * constructor.
     */
    override fun getArguments(): List<TypeProjection> = emptyList()

    /** Refines the constructor's projection and the inner type with the given refiner. */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedSimpleType {
        val refinedProjection = constructor.projection.refine(kotlinTypeRefiner)
        // A supertypes provider is made for the refined constructor only when the current
        // constructor has one.
        val supertypes = if (constructor.supertypesProvider != null) {
            RefinedSupertypesProvider(constructor, kotlinTypeRefiner)
        } else {
            null
        }
        // Because original falls back to this constructor, repeated refinements all point back to
        // the first unrefined constructor rather than to an intermediate one.
        val refinedConstructor = CapturedTypeConstructor(
            refinedProjection,
            supertypes,
            constructor.original ?: constructor,
            constructor.typeParameter
        )
        // A null inner type stays null; otherwise the refiner's result is unwrapped back to an
        // UnwrappedType.
        val refinedInner = innerType?.let { kotlinTypeRefiner.refineType(it).unwrap() }
        return CapturedSimpleType(captureStatus, refinedConstructor, refinedInner, attributes, isMarkedNullable)
    }

    override fun attributes(): TypeAttributes = attributes

    override fun typeConstructor(): TypeConstructor = constructor

    /**
     * A new scope is requested from ScopeFactory on each call, and nothing is cached on the
     * instance.
     */
    override fun memberScope(): MemberScope = ScopeFactory.createScope(ScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun isMarkedNullable(): Boolean = isMarkedNullable
}
