/*
 * A single-method interface, so a lambda can serve as its no-argument remove callback.
 */
package ua.telviro.ui.product.landing.fragment.main

fun interface IRemoveViewListener {
    fun remove()
}
