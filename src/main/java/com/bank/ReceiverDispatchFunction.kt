package com.bank

class ReceiverDispatchFunction(
    private val selector: Int,
    private val fragment: Any?
) : (Any?) -> Any? {

    /**
     * Every selector treats the argument as deposits.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        else -> Unit
    }
}
