/*
 * Callback a view invokes when the contacts screen's loading indicator can be hidden.
 */
package ua.telviro.ui.supplier.contacts

interface HideContactLoader {
    fun hide()
}
