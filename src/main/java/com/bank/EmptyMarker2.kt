/*
 * Declares a marker interface with no members.
 */
package com.bank

interface EmptyMarker2
