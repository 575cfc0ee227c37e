/*
 * Holds one compile-time integer constant equal to zero.
 */
package com.bank

object Constants2{
    const val VALUE=0
}
