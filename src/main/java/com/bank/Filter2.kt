/*
 * Sealed base for filters that accept or reject a module by name.
 */
package com.bank

sealed class Filter2<Type : ModuleContract?> {
    abstract fun accepts(module: ModuleName): Boolean
}
