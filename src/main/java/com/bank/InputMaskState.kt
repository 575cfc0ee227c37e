/*
 * Immutable holder of a MaskState, optional start/end characters and a lock flag.
 */
package com.bank

class InputMaskState(
    val state: MaskState,
    val startChar: Char?,
    val isLocked: Boolean,
    val endChar: Char?,
)
