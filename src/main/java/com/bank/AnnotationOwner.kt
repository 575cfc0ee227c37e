/*
 * Declares lookup of one annotation element by qualified name, or listing them all.
 */
package com.bank

interface AnnotationOwner : Observer2 {
    fun findAnnotation(fragment: FqName): AnnotationElement?
    fun getAnnotations(): Collection<AnnotationElement>
}
