/*
 * Immutable promo record with a link, an image and a finish time, all kept as strings.
 */
package ua.telviro.ui.products.filter.controller

data class Promo(val url: String, val image: String, val finishes_at: String)
