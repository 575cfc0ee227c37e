/*
 * Private lambda with an explicit type that takes a `String` and an `Int` and ignores both.
 */
package ua.nortazo.hubapp.presentation.orderdetails

private val UnusedVarLambda14: (String, Int) -> Unit = { _, _ -> }
