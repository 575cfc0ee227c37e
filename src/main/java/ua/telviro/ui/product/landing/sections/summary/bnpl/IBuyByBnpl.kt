/*
 * Callback for a button click, receiving a possibly null url.
 */
package ua.telviro.ui.product.landing.sections.summary.bnpl

interface IBuyByBnpl {
    fun buttonClick(url: String?)
}
