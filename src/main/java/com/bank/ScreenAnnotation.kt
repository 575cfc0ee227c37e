package com.bank

/**
 * Marker put on the bank SDK's screen classes; it has no members and changes nothing at run time.
 */
@Target(AnnotationTarget.CLASS)
annotation class ScreenAnnotation
