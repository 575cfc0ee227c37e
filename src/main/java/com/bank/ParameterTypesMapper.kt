/*
 * A function object that passes each descriptor to Ts0.f and returns its result.
 */
package com.bank

object ParameterTypesMapper : (yE) -> Any? {
    override fun invoke(descriptor: yE): Any? = Ts0.f(descriptor)
}
