/*
 * Declares an empty interface with only an empty companion object.
 */
package com.bank

interface SingletonHolder3 {
    companion object
}
