/*
 * Declares a marker type that adds no members of its own to ExtendedMarker.
 */
package com.bank

interface Marker3 : ExtendedMarker
