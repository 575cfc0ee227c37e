/*
 * Callback for a function builder. Kind 0 declares a NOT_NULL return of type, and any other kind
 * adds a parameter of type with two NOT_NULL qualifiers.
 */
package com.bank

class FunctionSignatureInit(
    val type: String,
    val kind: Int
) : (SignatureBuilder.ClassBuilder.FunctionBuilder) -> Unit {

    override fun invoke(builder: SignatureBuilder.ClassBuilder.FunctionBuilder) {
        when (kind) {
            0 -> builder.returns(type, TypeQualifierPresets.NOT_NULL)
            else -> builder.parameter(type, TypeQualifierPresets.NOT_NULL, TypeQualifierPresets.NOT_NULL)
        }
    }
}
