/*
 * Declares a type that exposes its annotations as an AnnotationSet.
 */
package com.bank

public interface Annotated {
    public fun getAnnotations(): AnnotationSet
}
