/*
 * Lets a view or screen supply its Share, or null when there is none.
 */
package ua.telviro.ui.product

interface Shareble {
    fun getShare() : Share?
}
