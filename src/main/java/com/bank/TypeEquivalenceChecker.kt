/*
 * Decides whether two type models are structurally the same type. It compares argument counts,
 * nullability marks and type constructors, then checks each type argument in turn.
 * areEquivalentTypes works on simple types and hands each argument's type to
 * areEquivalentClassifiers. That method unwraps simple or flexible types and calls back into
 * areEquivalentTypes, so the two recurse together down the arguments.
 */
package com.bank

object TypeEquivalenceChecker {
    @JvmStatic
    fun areEquivalentTypes(
        context: TypeSystemOperations,
        type: ModuleContract,
        other: ModuleContract
    ): Boolean {
        // The cheap checks come first, and any mismatch in count, nullability marks or constructor
        // ends the comparison with false.
        if (context.argumentsCount(type) != context.argumentsCount(other)) return false
        if (context.isMarkedNullable(type) != context.isMarkedNullable(other)) return false
        if (context.isDefinitelyNotNull(type) != context.isDefinitelyNotNull(other)) return false
        if (!context.areEqualTypeConstructors(context.typeConstructor(type), context.typeConstructor(other))) return false
        // If the arguments are identical as a whole, the per-argument loop is skipped.
        if (context.identicalArguments(type, other)) return true

        val argumentsCount = context.argumentsCount(type)

        for (index in 0 until argumentsCount) {
            val originalProjection = context.getArgument(type, index)
            val fastProjection = context.getArgument(other, index)

            val originalIsStar = context.isStarProjection(originalProjection)
            val fastIsStar = context.isStarProjection(fastProjection)

            // A star projection matches only another star, and two stars match with nothing more
            // to compare.
            if (originalIsStar != fastIsStar) return false
            if (originalIsStar) continue

            val originalProjectionKind = context.getVariance(originalProjection)
            val fastProjectionKind = context.getVariance(fastProjection)

            if (originalProjectionKind != fastProjectionKind) return false

            // Non-star projections are expected to carry a type; the !! throws if one does not.
            val originalType = context.getType(originalProjection)!!
            val fastType = context.getType(fastProjection)!!

            if (!areEquivalentClassifiers(context, originalType, fastType)) return false
        }
        return true
    }

    @JvmStatic
    fun areEquivalentClassifiers(context: TypeSystemOperations, type: TypeModel, other: TypeModel): Boolean {
        // The same instance is equivalent without any unwrapping.
        if (type === other) {
            return true
        }
        val simpleType = context.asSimpleType(type)
        val otherSimpleType = context.asSimpleType(other)
        if (simpleType != null && otherSimpleType != null) {
            return areEquivalentTypes(context, simpleType, otherSimpleType)
        }
        // If the two are not both simple, they must both be flexible with equivalent lower and
        // upper bounds. A simple type paired with a flexible one yields false.
        val flexibleType = context.asFlexibleType(type)
        val otherFlexibleType = context.asFlexibleType(other)
        return if (flexibleType == null || otherFlexibleType == null || !areEquivalentTypes(
                context,
                context.lowerBound(flexibleType),
                context.lowerBound(otherFlexibleType)
            ) || !areEquivalentTypes(
                context,
                context.upperBound(flexibleType),
                context.upperBound(otherFlexibleType)
            )
        ) {
            false
        } else true
    }
}
