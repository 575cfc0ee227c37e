/*
 * Decides whether a sub method can override a super member once the super member's signature is
 * erased to raw types. Only sub methods without their own type parameters are examined, and their
 * parameter, return and receiver types must carry no non-raw type arguments. The super member is
 * raw-substituted and stripped of leftover type parameters, then it goes through the default
 * overriding check. Only OVERRIDABLE or UNKNOWN comes out of this check.
 */
package com.bank

class OverridabilityChecker : OverridabilityCondition {
    override val policy: OverridabilityCondition.Policy = OverridabilityCondition.Policy.SUCCESS_ONLY

    override fun getOverridability(
        superDescriptor: MemberDescriptor,
        subDescriptor: MemberDescriptor,
        classDescriptor: ClassDescriptor?
    ): OverridabilityCondition.Overridability {
        var result: OverridabilityCondition.Overridability = OverridabilityCondition.Overridability.UNKNOWN
        if (subDescriptor is MethodDescriptor) {
            val function = subDescriptor as MethodDescriptor
            if (function.typeParameters.isEmpty()) {
                // Any basic problem (a non-null result) stops the check with UNKNOWN, so only
                // pairs that pass the basic test get here.
                if (OverridingChecker.basicOverridabilityProblem(superDescriptor, subDescriptor)?.result != null) {
                    return result
                }
                // The return type is required: a null return type throws here.
                val signatureTypes = function.valueParameters.asSequence().map { it.type } +
                        function.returnType!! +
                        listOfNotNull(function.receiverParameter?.type)
                // Only raw or non-generic signature types can be compared after erasure
                for (type in signatureTypes) {
                    if (type.arguments.isNotEmpty() && type.unwrap() !is RawType) {
                        return result
                    }
                }
                // If the raw substitution yields null, the answer is UNKNOWN.
                var erasedSuper = superDescriptor.substitute(RawSubstitution().buildSubstitutor()) ?: return result
                if (erasedSuper is SimpleFunction && erasedSuper.typeParameters.isNotEmpty()) {
                    // A generic super function can still hold its own type parameters after
                    // substitution; clearing them lets it be compared with the sub method, which
                    // has none.
                    erasedSuper = erasedSuper.newCopyBuilder().setTypeParameters(emptyList()).build()!!
                }
                val outcome = OverridingChecker.DEFAULT.isOverridableBy(erasedSuper, subDescriptor, false).result
                // The first outcome constant stands for a successful override match
                if (outcome.ordinal == 0) {
                    result = OverridabilityCondition.Overridability.OVERRIDABLE
                }
            }
        }
        return result
    }
}
