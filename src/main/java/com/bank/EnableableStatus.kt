/*
 * Extends StatusHolder with an enabled flag and a status() accessor returning
 * BaseViewModelInterface.
 */
package com.bank

public interface EnableableStatus : StatusHolder {
    public val isEnabled: Boolean

    public fun status(): BaseViewModelInterface
}
