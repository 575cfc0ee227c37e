/*
 * Callback contract for being told that a list has been scrolled to its end.
 */
package ua.telviro.ui.view.recycler

interface IsScrolledToLastListener {
    fun scrolledToLast()
}
