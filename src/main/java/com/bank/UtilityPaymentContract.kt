/*
 * Internal marker interface extending MarkerInterface3, with no members of its own.
 */
package com.bank

internal interface UtilityPaymentContract : MarkerInterface3
