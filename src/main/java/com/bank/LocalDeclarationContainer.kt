/*
 * A singleton ScopeKind that refuses introspection. Reading jClass or members, or calling
 * findFunctions or findProperties, throws AppError through throwUnsupported. getLocalProperty
 * returns null for every index. Because throwUnsupported has the return type Nothing, each
 * override can use the call directly as its value.
 */
package com.bank

object LocalDeclarationContainer : ScopeKind() {
    override val jClass: Class<*>
        get() = throwUnsupported()

    override val members: Collection<BaseBuilder>
        get() = throwUnsupported()

    override fun getLocalProperty(index: Int): PropertyDescriptor? = null

    override fun findFunctions(name: ModuleContext): Collection<FunctionDescriptorBuilder> =
        throwUnsupported()

    override fun findProperties(name: ModuleContext): Collection<PropertyDescriptor> =
        throwUnsupported()

    @JvmStatic
    fun throwUnsupported(): Nothing {
        throw AppError("Introspecting local functions, lambdas, anonymous functions, local variables " +
                "and typealiases is not yet fully supported in Kotlin reflection", 0)
    }
}
