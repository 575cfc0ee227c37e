/*
 * On each invoke, finds the class named by typeRef's fqName across module dependencies and returns
 * its default type, unchecked-cast to T.
 */
package com.bank

internal class DefaultTypeProvider<T>(
    private val component: ResolverContext,
    private val typeRef: LazyAnnotationDescriptor2,
) : () -> T {

    override fun invoke(): T {
        val defaultType = component.components.ktAppyComponent.module
            .findClassAcrossModuleDependencies(typeRef.fqName)
            .defaultType
        return defaultType as T
    }

}
