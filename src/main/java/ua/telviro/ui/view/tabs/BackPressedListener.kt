/*
 * Contract for objects that handle a back press and report a Boolean result.
 */
package ua.telviro.ui.view.tabs

interface BackPressedListener {
    fun onBackPressed(): Boolean
}
