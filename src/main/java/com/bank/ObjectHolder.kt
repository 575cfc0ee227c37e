/*
 * Declares an empty internal singleton that has no members and is visible only inside this module.
 */
package com.bank

internal object ObjectHolder
