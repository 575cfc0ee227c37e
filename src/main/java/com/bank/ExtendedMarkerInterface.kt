package com.bank

/**
 * Declares no members of its own; implementing it only adds MarkerInterface3 as a supertype.
 */
interface ExtendedMarkerInterface : MarkerInterface3 {
}
