/*
 * Declares a marker interface that adds no members to FloatIterableMarker.
 */
package com.bank

interface ExtendedMarker : FloatIterableMarker
