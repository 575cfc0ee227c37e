package com.bank

// Declares no targets, so it cannot be placed on declarations directly.
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class MarkerAnnotation
