/*
 * Builds a log line about parameters being put on the stack, only when invoked.
 */
package com.bank

import org.koin.core.parameter.ParametersHolder

class PutParametersMessage(@JvmField val parameters: ParametersHolder) : () -> Any? {
    override fun invoke(): Any? {
        return "| put parameters on stack " + this.parameters + " "
    }
}
