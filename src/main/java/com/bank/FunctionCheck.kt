/*
 * Sealed set of checks on a function descriptor. Each pairs a failure description with a test of
 * the function's receivers: one accepts a dispatch or an extension receiver, the other only a
 * dispatch receiver.
 */
package com.bank

internal sealed class FunctionCheck : DescriptionProvider {

    object MemberOrExtensionFunctionCheck : FunctionCheck() {
        override val description = "must be a member or an extension function"
        override fun isRenderable(functionDescriptor: FunctionDescriptor): Boolean {
            return functionDescriptor.dispatchReceiverParameter != null
                    || functionDescriptor.extensionReceiverParameter != null
        }
    }

    object MemberFunctionCheck : FunctionCheck() {
        override val description = "must be a member function"
        override fun isRenderable(functionDescriptor: FunctionDescriptor): Boolean {
            // An extension receiver alone does not pass this check.
            return functionDescriptor.dispatchReceiverParameter != null
        }
    }

}
