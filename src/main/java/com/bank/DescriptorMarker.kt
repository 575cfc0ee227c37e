/*
 * Contract for types that report a set of string names.
 */
package com.bank

interface DescriptorMarker {
	fun getNames(): Set<String>
}
