/*
 * Named2 type that also exposes its contents as an untyped list.
 */
package com.bank

interface ItemListSource : Named2 {
	fun getItems(): ArrayList<*>
}
