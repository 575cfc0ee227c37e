/*
 * Marks where the office details were opened from: the list or the map.
 */
package ua.telviro.ui.address.offices.details

enum class DetailsOpenFrom {
    LIST, MAP
}
