/*
 * Marker annotation for classes, kept at run time for reflection.
 */
package com.bank

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RuntimeTypeAnnotation
