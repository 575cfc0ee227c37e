/*
 * Declares typed settings access: an int by key, a string write, a long, a list and a boolean
 * flag.
 */
package com.bank

interface SettingsStore {
	fun readInt(key: String): Int
	fun writeString(value: String)
	fun readLong(): Long
	fun getList(): ArrayList<*>
	fun setFlag(flag: Boolean)
}
