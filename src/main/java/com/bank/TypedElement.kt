/*
 * Extends BaseViewModelInterface with a getType accessor whose ResourceKey may be null.
 */
package com.bank

interface TypedElement : BaseViewModelInterface {
    fun getType(): ResourceKey?
}
