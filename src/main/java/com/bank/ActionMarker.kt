/*
 * Declares a marker interface and a nested marker interface, both extending FloatIterableMarker.
 */
package com.bank

interface ActionMarker : FloatIterableMarker {

    interface ActionMarkerImpl : FloatIterableMarker
}
