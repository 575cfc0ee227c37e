/*
 * Wraps a reflective Method as a Caller, reporting the method's return class as its return type
 * and no member. The instance variant binds a fixed receiver and declares no parameter types; the
 * static variant takes the receiver as the first argument. Both run checkArguments before
 * invoking.
 */
package com.bank

import kotlin.reflect.jvm.internal.calls.BoundCaller
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

abstract class MethodCaller(
    @JvmField val method: Method,
    @JvmField val parameterTypes: List<Type>
) : Caller {

    override fun getMember(): Member? = null

    override val isBoundStatic: Boolean
        get() = false

    override fun getParameterTypes(): List<Type> = parameterTypes

    @JvmField
    val returnClass: Class<*> = method.returnType

    override fun getReturnType(): Type {
        return returnClass
    }

    class InstanceMethodCaller(
        unboxMethod: Method, @JvmField val receiver: Any?
    ) : MethodCaller(
        method = unboxMethod, parameterTypes = emptyList()
    ), BoundCaller {
        override fun call(args: Array<out Any>): Any? {
            checkArguments(args)
            return method.invoke(receiver, *args)
        }
    }

    class StaticMethodCaller(
        method: Method,
        parameterTypes: List<Type>
    ) : MethodCaller(method, parameterTypes) {

        override fun call(args: Array<out Any>): Any? {
            checkArguments(args)

            // The first argument is the receiver, the rest are passed to the method
            val instance = args[0]
            // For args [obj, a, b], obj becomes the receiver and the method is invoked with a and
            // b.
            val extensionReceiverParameters = args.drop(1).toTypedArray()

            return method.invoke(instance, *extensionReceiverParameters)
        }
    }
}
