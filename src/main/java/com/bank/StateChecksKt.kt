/*
 * Reports whether a StateOwner's current state() is a SpecialState.
 */
package com.bank

fun StateOwner.isSpecialState(): Boolean = state() is SpecialState
