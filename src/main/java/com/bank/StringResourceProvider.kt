/*
 * Index-based lookup of an enabled flag, a label and a string.
 */
package com.bank

interface StringResourceProvider {
    fun isEnabledAt(index: Int): Boolean
    fun getLabel(index: Int): String
    fun getString(index: Int): String
}
