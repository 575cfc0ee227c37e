/*
 * Settles overriding only between two properties with the same name, and only when the Java field
 * check tells them apart. Every other pair is left UNKNOWN.
 */
package com.bank

class OverridabilityStrategy : ExternalOverridability {
    override fun isOverridable(
        superDescriptor: MemberDescriptor,
        subDescriptor: MemberDescriptor,
        subClassDescriptor: ClassDescriptor4?
    ): ExternalOverridability.Result {
        return when {
            // Pairs where either side is not a PropertyDescriptor always give UNKNOWN.
            subDescriptor is PropertyDescriptor && superDescriptor is PropertyDescriptor -> {
                if (subDescriptor.getName() != superDescriptor.getName()) {
                    ExternalOverridability.Result.UNKNOWN
                } else if (FunctionUtils.isJavaField(subDescriptor)
                    && FunctionUtils.isJavaField(superDescriptor)
                ) {
                    // Two Java fields with the same name are OVERRIDABLE, and a Java field paired
                    // with a non-field is INCOMPATIBLE.
                    ExternalOverridability.Result.OVERRIDABLE
                } else if (FunctionUtils.isJavaField(subDescriptor)
                    || FunctionUtils.isJavaField(superDescriptor)
                ) {
                    ExternalOverridability.Result.INCOMPATIBLE
                } else {
                    // Two same-named properties, neither of them a Java field, get no verdict from
                    // this strategy.
                    ExternalOverridability.Result.UNKNOWN
                }
            }
            else -> ExternalOverridability.Result.UNKNOWN
        }
    }

    /**
     * Reports the contract type BOTH.
     */
    override fun getContract(): ExternalOverridability.Type =
        ExternalOverridability.Type.BOTH
}
