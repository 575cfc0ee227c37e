/*
 * Declares an interface with no members, which can serve only as a type marker.
 */
package com.bank

interface EmptyMarker
