/*
 * A builder lambda that declares name on an action receiver. Kind 0 adds the primary parameter
 * twice and then a return with the return keys. Other kinds add only a primary return.
 */
package com.bank

class SpecBuilderLambda(val name: String, val kind: Int) : (FunctionDsl.Builder.ActionReceiver) -> Unit {
    override fun invoke(receiver: FunctionDsl.Builder.ActionReceiver) {
        when (this.kind) {
            0 -> {
                receiver.parameter(this.name, ActionConstants.primary)
                receiver.parameter(this.name, ActionConstants.primary)
                receiver.returns(this.name, *ActionConstants.returnKeys)
            }
            else -> receiver.returns(this.name, ActionConstants.primary)
        }
    }
}
