/*
 * Matches exactly one annotation name: findAnnotation returns EnhancedTypeDescriptor only for
 * fqNameToMatch. isEmpty still reports false, and iteration yields no elements.
 */
package com.bank

class FqNameMatcher(val fqNameToMatch: FqName) : AnnotationSet {

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (fqName == fqNameToMatch) EnhancedTypeDescriptor else null
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return EmptyIterator
    }
}
