/*
 * Function object that loads a function from a proto by delegating to the given loader.
 */
package com.bank

object LoadFunctionReference : Function2<ProtoFunctionLoader, ProtoFunction, Any> {
    override fun invoke(
        loader: ProtoFunctionLoader,
        proto: ProtoFunction
    ): Any = loader.loadFunction(proto)
}
