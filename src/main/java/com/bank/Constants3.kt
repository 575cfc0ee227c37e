/*
 * Library-group-restricted singleton holding one internal compile-time integer constant.
 */
package com.bank

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object Constants3 {
    internal const val VERSION: Int = 0
}
