/*
 * Decides whether a builtin callable has a special generic JVM signature. For builtins whose name
 * is in SpecialSignatures.specialNames, it finds an overridden member through
 * SpecialNameOverrideFilter, computes that member's JVM signature and sorts it into a
 * SignatureKind.
 */
package com.bank

/**
 * Matches builtin members that have a special generic JVM signature.
 */
object BuiltinSignatureFilter : (CallableDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableDescriptor): Boolean {
        if (descriptor.isFromBuiltins) {
            var kind: SpecialSignatures.SignatureKind? = null
            if (descriptor.name in SpecialSignatures.specialNames) {
                val overridden = findOverridden(descriptor, SpecialNameOverrideFilter)
                if (overridden != null) {
                    val builtinSignature = computeJvmSignature(overridden)
                    if (builtinSignature != null) {
                        // Collection-parameter signatures are checked first. Otherwise a NULL
                        // default in signatureDefaults means OBJECT_PARAMETER_GENERIC, and any
                        // other result of getMapValue means OBJECT_PARAMETER_NON_GENERIC.
                        kind = if (builtinSignature in SpecialSignatures.collectionParameterSignatures) {
                            SpecialSignatures.SignatureKind.ONE_COLLECTION_PARAMETER
                        } else if (getMapValue(SpecialSignatures.signatureDefaults, builtinSignature) == SpecialSignatures.DefaultValue.NULL) {
                            SpecialSignatures.SignatureKind.OBJECT_PARAMETER_GENERIC
                        } else {
                            SpecialSignatures.SignatureKind.OBJECT_PARAMETER_NON_GENERIC
                        }
                    }
                }
            }
            // All three kinds count alike, so true means the overridden member exists and has a
            // computable signature.
            return kind != null
        } else {
            return false
        }
    }
}
