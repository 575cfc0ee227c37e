/*
 * Callback through which a details view reports that it has been closed.
 */
package ua.telviro.ui.address.offices.details

interface IPostDetailsCloseListener {
    fun dismiss()
}
