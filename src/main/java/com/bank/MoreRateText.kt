package com.bank

/**
 * A rate as the server sends it ("41.2500"), with two digits after the comma ("41,25"). Text that
 * is not a number is shown as it came.
 */
fun String.rateToUA(): String = toDoubleOrNull()?.let { AmountFormatter.format(it) } ?: this

/**
 * The rate marked as hryvnias for one unit of the currency: "41,25 ₴".
 */
fun String.addUAAndPerMarks(): String = "$this ₴"
