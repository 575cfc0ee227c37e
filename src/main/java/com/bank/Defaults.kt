/*
 * Declares an empty holder object nested inside the Defaults singleton.
 */
package com.bank

object Defaults {
    object DefaultsHolder
}
