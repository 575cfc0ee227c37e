/*
 * Declares a documented annotation, kept in class files, for marking classes and functions.
 */
package com.bank

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ApiMarker
