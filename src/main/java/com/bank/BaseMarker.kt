/*
 * Marker interface whose one built-in implementation is the MarkerImpl object.
 */
package com.bank

interface BaseMarker {

    object MarkerImpl : BaseMarker
}
