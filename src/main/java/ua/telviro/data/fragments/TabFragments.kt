/*
 * Lists the app's main tabs and the shared view ID of their fragment container.
 */
package ua.telviro.data.fragments

import ua.telviro.R

enum class TabFragments {
    CAMPAIGNS,
    MARKET,
    FAVOURITES,
    BASKET,
    MENU;

    companion object {
        @JvmField
        val CONTAINER_ID = R.id.fragment_container
    }
}
