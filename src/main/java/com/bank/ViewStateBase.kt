/*
 * Closed set of four singleton UI states, so a when over them can be exhaustive.
 */
package com.bank

sealed class ViewStateBase : UiStateBase() {
    object ViewStateFirst : ViewStateBase()
    object ViewStateSecond : ViewStateBase()
    object ViewStateThird : ViewStateBase()
    object ViewStateFourth : ViewStateBase()
}
