package com.bank

object SubtypeChecker {

    /**
     * Shortcut check of [subType] against the type constructor [superType].
     *
     * Special cases:
     *   - it will return `true` if [subType] is an intersection
     *   - it will return `false` if [subType] is a single classifier
     *   - it will return `true` if [subType] is an error type and
     *     [SubtypeCheckerContext.allowErrorTypes] is true
     * Otherwise the type constructor of [subType] is compared with [superType].
     */
    @JvmStatic
    fun isSubtypeShortcut(context: SubtypeCheckerContext, subType: ModuleContract, superType: MarkerInterface3): Boolean {
        // The checks run in this order. An intersection returns true even if it is also a single
        // classifier, and a single classifier returns false even if it is an error type.
        val typeSystem = context.typeSystem
        if (typeSystem.isIntersection(subType)) return true
        if (typeSystem.isSingleClassifier(subType)) return false
        if (context.allowErrorTypes && typeSystem.isError(subType)) return true
        return typeSystem.areEqualTypeConstructors(typeSystem.typeConstructorOf(subType), superType)
    }

    /**
     * Walks the supertypes of [type], stepping with [supertypesPolicy], and returns true as soon as
     * one is a class type that is not a single classifier, or a star projection.
     */
    @JvmStatic
    fun SubtypeCheckerContext.isSubtype(
        type: ModuleContract,
        supertypesPolicy: SubtypeCheckerContext.SupertypesPolicy,
    ): Boolean {

        val typeSystem = this.typeSystem

        // The type itself is tested first, so a match returns before initialize() and finish() are
        // ever called.
        if (typeSystem.isClassType(type) && !typeSystem.isSingleClassifier(type) || typeSystem.isStarProjection(type)) {
            return true
        }

        // initialize() must run before stack and visited are used. finish() is called on both exit
        // paths that follow it.
        initialize()

        val supertypesDeque = stack!!
        val supertypesSet = visited!!

        supertypesDeque.push(type)

        while (supertypesDeque.isNotEmpty()) {
            val current = supertypesDeque.pop()!!

            // The visited set stops the walk from looping when upper bounds form a cycle, and
            // stops shared bounds from being expanded twice.
            if (supertypesSet.add(current)) {
                val policy =
                    if (typeSystem.isSingleClassifier(current)) {
                        SubtypeCheckerContext.SupertypesPolicy.None
                    } else {
                        supertypesPolicy
                    }

                if (policy == SubtypeCheckerContext.SupertypesPolicy.None) continue

                val next = typeSystem.typeConstructorOf(current)
                for (bound in typeSystem.getUpperBounds(next)) {
                    val supertype = policy.transform(this, bound)
                    // Each transformed bound is tested as soon as it is produced, so a match
                    // returns without waiting to pop it.
                    if (typeSystem.isClassType(supertype) && !typeSystem.isSingleClassifier(supertype) || typeSystem.isStarProjection(supertype)) {
                        finish()
                        return true
                    }

                    supertypesDeque.add(supertype)
                }
            }
        }

        finish()
        return false
    }
}
