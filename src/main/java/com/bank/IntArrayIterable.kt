/*
 * Exposes an IntArray as an Iterable<Int> by using the array's own iterator.
 */
package com.bank

class IntArrayIterable(@JvmField val values: IntArray) : Iterable<Int> {
	override operator fun iterator(): Iterator<Int> {
		return values.iterator()
	}
}
