/*
 * An annotation for classes and types that is kept at runtime for reflection.
 */
package com.bank

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class RuntimeTypeMarker2
