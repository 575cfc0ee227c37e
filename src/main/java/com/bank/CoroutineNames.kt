/*
 * Holds the FqName of the experimental-package coroutine Continuation type.
 */
package com.bank

object CoroutineNames {
    val continuationType = FqName("kotlin.coroutines.experimental.Continuation")
}
