/*
 * A ReflectionCaller that has no member and no parameter types, is not suspend and reports a void
 * return type.
 */
package com.bank

import java.lang.reflect.Member
import java.lang.reflect.Type

internal object NoOpCaller : ReflectionCaller<Nothing> {
    override val member: Member? get() = null
    override val parameterTypes: List<Type> get() = emptyList()
    override val isSuspend: Boolean get() = false
    /**
     * Returning Nothing means every call ends in UnsupportedOperationException.
     */
    override fun call(args: Array<*>): Nothing = throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    override val returnType: Type get() = Void.TYPE
}
