/*
 * Closed set of three singleton states, so a when over ScreenState2 can cover Primary, Secondary
 * and Tertiary exhaustively.
 */
package com.bank

sealed class ScreenState2 {
    object Primary : ScreenState2()
    object Secondary : ScreenState2()
    object Tertiary : ScreenState2()
}
