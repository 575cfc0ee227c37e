/*
 * Describes an annotation whose value arguments are resolved only when first requested, through a
 * lazy value made by the storage manager.
 */
package com.bank

class AnnotationWithArguments(annotation: JavaAnnotation, c: ResolverContext) :
    LazyAnnotationDescriptor2(
        c, annotation, BuiltInsFqNames.Names.annotationFqName
    ) {

    @JvmField
    val allValueArgumentsLazy = c.components.storageManager.createLazyValue(
        DeferredResolver(this, 0)
    )

    override fun allValueArguments(): Map<Name, ConstantValue<*>> {
        return allValueArgumentsLazy()
    }
}
