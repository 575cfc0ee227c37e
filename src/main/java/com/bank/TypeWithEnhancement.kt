/*
 * Marker interface with no members beyond those of ExtendedMarker2.
 */
package com.bank

interface TypeWithEnhancement : ExtendedMarker2
