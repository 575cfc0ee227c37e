/*
 * Holds text with a caret position and gravity; trim strips only leading whitespace.
 */
package com.bank

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    fun trim(): CaretString {
        val trimmed = string.trimStart()
        // The caret shifts left by the number of removed characters, floored at 0: in "  ab",
        // caret 3 becomes 1 and caret 1 becomes 0.
        val caretOffset = (caretPosition - (string.length - trimmed.length)).coerceAtLeast(0)
        return CaretString(
            trimmed,
            caretOffset,
            caretGravity
        )
    }

    sealed class CaretGravity {
        class Forward(val inclusive: Boolean) : CaretGravity()
        class Backward(val inclusive: Boolean) : CaretGravity()
    }
}
