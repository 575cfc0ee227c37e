/*
 * Lets callers read the current state, get a flow, or subscribe with a callback.
 */
package com.bank

interface StateSource : AnnotationOwner {

	fun subscribe(callback: (Any?) -> Unit): EmptyListHolder

	fun getState(): Re0

	fun getFlow(): EmptyListHolder

}
