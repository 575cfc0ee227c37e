/*
 * Runs SubtypeChecker.isSubtype on the type, lowered if flexible, using a fresh checker state over
 * the default type system context.
 */
package com.bank

object TypeEqualityChecker {

    @JvmStatic
    fun isAssignableTo(type: UnwrappedType): Boolean =
        SubtypeChecker.isSubtype(
            createTypeCheckerState(false, true, DefaultTypeSystemContext),
            type.lowerIfFlexible(),
            TypeCheckerState.SupertypesPolicy.LowerIfFlexible
        )

}
