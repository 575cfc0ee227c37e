/*
 * Interface extending iS with four no-argument getters and an emptiness check.
 */
package com.bank

interface k51 : iS {
    fun C0(): aS0
    fun c(): Re0
    fun h0(): List<a51>
    fun isEmpty(): Boolean
    fun k(): XP0
}
