/*
 * The sale states getStatus chooses from; AVAILABLE outranks RESERVED, which outranks SOLD.
 */
package ua.telviro.ui.product.landing.sections.size.help

enum class Status {
    AVAILABLE, RESERVED, SOLD
}
