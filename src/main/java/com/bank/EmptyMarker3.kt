/*
 * Declares EmptyMarker3, a marker interface with no members.
 */
package com.bank

interface EmptyMarker3
