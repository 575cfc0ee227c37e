/*
 * Discovery bar contents, kept as a mutable ArrayList of DiscoveryBarItem.
 */
package ua.telviro.data.rest.entities.api2.campaign

data class DiscoveryBar(
    val items: ArrayList<DiscoveryBarItem>
)
