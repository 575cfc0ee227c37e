package com.bank

/**
 * Marker type only; it declares no members of its own.
 */
interface UtilityPaymentContract : MarkerInterface3
