/*
 * Declares an internal singleton object that has no members.
 */
package com.bank

internal object UnitHolder
