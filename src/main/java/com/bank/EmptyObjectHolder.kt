/*
 * A singleton object with no members, so it carries nothing but its identity.
 */
package com.bank

internal object EmptyObjectHolder : Any()
