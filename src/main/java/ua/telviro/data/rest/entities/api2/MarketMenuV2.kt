/*
 * Holds market menu nodes and optional breadcrumbs; Parceler's @Parcel annotation makes it
 * parcelable.
 */
package ua.telviro.data.rest.entities.api2

import org.parceler.Parcel

@Parcel
data class MarketMenuV2(
    @JvmField
    var nodes: List<MarketNode> = mutableListOf(),
    @JvmField
    var breadcrumbs: List<MarketBreadcrumb>? = null
)
