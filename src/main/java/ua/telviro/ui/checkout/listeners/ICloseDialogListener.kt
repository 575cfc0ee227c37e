/*
 * Single-method callback for closing a dialog, so a lambda can implement it.
 */
package ua.telviro.ui.checkout.listeners

fun interface ICloseDialogListener {
    fun close()
}
