package com.bank

/**
 * This interface has no members, so implementing it marks a type without adding behaviour.
 */
interface Marker
