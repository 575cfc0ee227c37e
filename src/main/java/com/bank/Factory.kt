/*
 * Functional interface that builds a Buildable T from BuilderOptions.
 */
package com.bank

fun interface Factory<T : Buildable> {
    fun create(builderOptions: BuilderOptions): T
}
