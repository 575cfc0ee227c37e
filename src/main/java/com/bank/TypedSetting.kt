/*
 * A screen state that exposes a type and whether it is selected.
 */
package com.bank

interface TypedSetting : ScreenStateBase {

    val type: BaseViewModelInterface

    fun isSelected(): Boolean
}
