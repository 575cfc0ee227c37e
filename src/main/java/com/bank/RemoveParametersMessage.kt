/*
 * Function object that always returns the same message about removing parameters from the stack.
 */
package com.bank

object RemoveParametersMessage : () -> Any? {
    override fun invoke() = "| remove parameters from stack"
}
