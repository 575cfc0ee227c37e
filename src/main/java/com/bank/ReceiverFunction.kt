/*
 * Adapts a bound function reference to a one-argument function: it casts the input to
 * ReferenceInput and hands it to the receiver's process.
 */
package com.bank

internal class ReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    kotlin.jvm.functions.Function1<Any?, Any?> {

    // Forwards the call to the bound receiver
    override fun invoke(input: Any?): Any? {
        val argument = input as ReferenceInput
        return (receiver as ReferenceOwner).process(argument)
    }
}
