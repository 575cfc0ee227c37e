/*
 * Holds a named parameter whose value may be absent (null).
 */
package com.bank

data class ParameterDb(val name: String, val value: String?)
