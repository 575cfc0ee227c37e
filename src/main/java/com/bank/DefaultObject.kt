/*
 * Declares an internal singleton object with no members or state.
 */
package com.bank

internal object DefaultObject
