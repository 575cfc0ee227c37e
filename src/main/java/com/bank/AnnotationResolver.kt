/*
 * Declares lookups for annotation presence and for class descriptors by id or package.
 */
package com.bank

interface AnnotationResolver {
    fun hasAnnotation(packageFqName: FqName, name: Name): Boolean
    fun findClass(classId: ClassId): ClassDescriptor4?
    fun findClasses(packageFqName: FqName): Collection<ClassDescriptor4>
}
