/*
 * Declares four player operations: setting a string source, resetting, pausing and starting.
 */
package com.bank

interface PlayerControl {
	fun setSource(source: String)
	fun reset()
	fun pause()
	fun start()
}
