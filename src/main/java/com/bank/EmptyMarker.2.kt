/*
 * A singleton object with no members; its one shared instance can serve as a marker.
 */
package com.bank

object EmptyMarker
