/*
 * Describes one notation symbol: its character, an optional character set, and an optional flag.
 */
package com.bank

data class Notation(
    val character: Char,
    val characterSet: NotationCharacter?,
    val isOptional: Boolean = false
)
