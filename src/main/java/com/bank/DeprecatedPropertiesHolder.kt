/*
 * Describes the deprecated annotation; its argument map is computed lazily through the storage
 * manager on first access.
 */
package com.bank

class DeprecatedPropertiesHolder(annotation: JavaAnnotation?, c: ResolverContext) : LazyAnnotationDescriptor2(c, annotation,
        BuiltInsFqNames.deprecatedAnnotation) {
    override val allValueArguments: Map<Name, ValueWrapper<*>> by c.components.storageManager.createLazyValue(DeprecatedAnnotationProvider)

}
