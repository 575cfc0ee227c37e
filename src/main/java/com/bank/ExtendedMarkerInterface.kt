/*
 * Marker interface that extends MarkerInterface3 and adds no members.
 */
package com.bank

internal interface ExtendedMarkerInterface : MarkerInterface3 {
}
