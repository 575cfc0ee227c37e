/*
 * Annotation descriptor whose allValueArguments map is obtained through the context storage
 * manager's createLazyValue.
 */
package com.bank

class LazyAnnotationDescriptor(
        annotation: AnnotationSource,
        c: ResolverContext
) : BaseAnnotationDescriptor(c, annotation, BuiltInsFqNames.annotationName) {

    override val allValueArguments: Map<Name, ValueWrapper<*>> by
            c.components.storageManager.createLazyValue(DescriptorValueFactory(this, 1))
}
