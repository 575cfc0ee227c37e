/*
 * Declares two string constants, each equal to its own lowercase name.
 */
package ua.telviro.ui.address

const val SAVED_CITY: String = "saved_city"
const val SAVED_CITY_PL: String = "saved_city_pl"
