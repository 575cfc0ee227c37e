/*
 * Holds one constant, NONE, equal to zero, restricted to the library group.
 */
package com.bank

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object LibraryConstants {
    const val NONE = 0
}
