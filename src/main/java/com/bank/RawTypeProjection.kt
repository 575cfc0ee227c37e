/*
 * Picks a type projection for a type parameter from its Java type attributes and erased upper
 * bound: an invariant bound, an invariant Nothing, an out-projected bound, or a star projection,
 * depending on flexibility and variance.
 */
package com.bank

class RawTypeProjection : ProjectionComputer() {
    public override fun computeProjection(
        parameter: ContentTypeTwo,
        typeAttr: JavaTypeAttributes,
        typeParameterUpperBoundEraser: UpperBoundEraser,
        erasedUpperBound: ItemDescriptor
    ): TypeProjection {
        if (typeAttr !is JavaTypeAttributes) {
            return super.computeProjection(parameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound)
        }
        var attr = typeAttr

        // Non-raw attributes are forced to INFLEXIBLE, so only raw attributes keep their own
        // flexibility for the branch below.
        if (!attr.isRaw) {
            attr = attr.withFlexibility(TypeFlexibility.INFLEXIBLE)
        }
        // Branches on the declaration order of the flexibility constants
        when (attr.flexibility.ordinal) {
            2 -> return VarianceTypeProjection(
                erasedUpperBound, TypePosition.INVARIANT
            )

            // If the parameter's variance forbids out positions, the result is the built-in
            // Nothing type, invariant.
            0, 1 -> if (!parameter.variance().allowsOutPosition) {
                return VarianceTypeProjection(
                    DescriptorResolver.builtIns(parameter).nothingType(),
                    TypePosition.INVARIANT
                )
            } else {
                val parameters = erasedUpperBound.typeConstructor().parameters
                // A bound whose constructor has parameters becomes an out projection; otherwise a
                // star projection is used.
                if (parameters.isNotEmpty()) {
                    return VarianceTypeProjection(erasedUpperBound, TypePosition.OUT_VARIANCE)
                }
                return TypeProjections.starProjection(parameter, attr)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
