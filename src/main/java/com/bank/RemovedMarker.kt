/*
 * Wraps a removed item; its string form is Removed[item].
 */
package com.bank

class RemovedMarker(val item: RemovedItemData) {
    override fun toString(): String = "Removed[$item]"
}
