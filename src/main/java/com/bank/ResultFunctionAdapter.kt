/*
 * A function reference that, when invoked with credit list data, calls process on its bound
 * receiver as a CreditListProcessor with the flag true.
 */
package com.bank

import kotlin.jvm.internal.FunctionReference

class ResultFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), (CreditListData) -> Any? {
    override fun invoke(creditList: CreditListData): Any? {
        // The receiver given to the constructor must be a CreditListProcessor, otherwise this cast
        // throws ClassCastException.
        return (receiver as CreditListProcessor).process(creditList, true)
    }

}
