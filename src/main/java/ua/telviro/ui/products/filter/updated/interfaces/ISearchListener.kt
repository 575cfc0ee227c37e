/*
 * Single-method listener, usable as a lambda, told of a possibly null query.
 */
package ua.telviro.ui.products.filter.updated.interfaces

fun interface ISearchListener {
    fun queryChanged(query: String?)
}
