/*
 * Checks a function descriptor, returning null if its last parameter exists, has no default value
 * and is not a vararg, and an error message otherwise.
 */
package com.bank

internal object LastParameterDefaultCheck : Function1<FunctionDescriptor, String?> {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        // A function with no parameters gets null here and so receives the message.
        val lastParameter = functionDescriptor.valueParameters.lastOrNull()
        if (lastParameter != null && !lastParameter.hasDefaultValue() && lastParameter.varargElementType == null) {
            return null
        }
        return "last parameter should not have a default value or be a vararg"
    }
}
