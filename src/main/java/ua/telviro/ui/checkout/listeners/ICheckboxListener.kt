/*
 * Callback that receives the new checked state of a checkbox.
 */
package ua.telviro.ui.checkout.listeners

interface ICheckboxListener {
    fun isCheckboxChecked(isChecked: Boolean)
}
