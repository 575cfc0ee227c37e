/*
 * Private lambda that takes a `String` and an `Int`, ignores both and does nothing.
 */
package ua.nortazo.hubapp.presentation.orderdetails

private val UnusedVarLambda10 = { _: String, _: Int -> }
