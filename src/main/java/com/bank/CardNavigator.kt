/*
 * Navigator contract that adds access to a screen binding on top of the base view-model interface.
 */
package com.bank

interface CardNavigator : BaseViewModelInterface {
    fun getBinding(): ScreenBinding
}
