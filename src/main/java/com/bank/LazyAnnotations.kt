/*
 * Exposes an annotation list obtained through the property delegate that
 * storageManager.createConstructorBuilder builds from compute. Emptiness checks and iteration read
 * that list, and name lookups fall back to the AnnotationSet defaults.
 */
package com.bank

open class LazyAnnotations(storageManager: BuilderFactory, compute: () -> List<AnnotationDescriptor>) :
    AnnotationSet {
    private val annotations by storageManager.createConstructorBuilder(compute)

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return super.findAnnotation(fqName)
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }
}
