/*
 * Contract with a single no-argument show() callback for implementers to handle.
 */
package ua.telviro.ui.products.filter.updated.interfaces

interface IShowBottomProgress {
    fun show()
}
