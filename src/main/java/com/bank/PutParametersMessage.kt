package com.bank

class PutParametersMessage(@JvmField val parameters: DefinitionParameters) : () -> Any? {
    override fun invoke(): Any? {
        // Builds the log text lazily, only when the message is invoked.
        return "| put parameters on stack " + this.parameters + " "
    }
}
