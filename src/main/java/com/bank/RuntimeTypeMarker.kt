/*
 * Class-only marker annotation, kept at runtime for reflection and included in generated docs.
 */
package com.bank

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RuntimeTypeMarker{}
