/*
 * Declares boolean modifier flags of a function descriptor and re-declares the inherited isSuspend
 * flag.
 */
package com.bank

interface FunctionDescriptorFlags<R> : CallableDescriptor<R>,
    FunctionDelegate2<R> {
    val isInfix: Boolean
    val isOperator: Boolean
    override val isSuspend: Boolean
    val isInline: Boolean
    val isExternal: Boolean
}
