/*
 * Base for constant values that hold no real value, so reading value always throws; the nested
 * error constant resolves to an error type built from its message.
 */
package com.bank

abstract class ConstantValueBase : ValueList<Unit>(Unit) {
    final override val value: Unit
        get() = throw UnsupportedOperationException()

    companion object

    class ErrorConstantValue(val message: String) : ConstantValueBase() {
        override fun resolve(module: ClassDescriptor2): KotlinTypeBase =
            ErrorTypeFactory.createErrorType(ErrorKind.ERROR_CONSTANT_VALUE, message)

        override fun toString(): String = message
    }
}
