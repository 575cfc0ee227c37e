/*
 * Pairs a name with a value; toString prints Parameter(name=…, value=…).
 */
package com.bank

data class NameValueParameter(
    val name: String,
    val value: String,
) {
    override fun toString(): String = "Parameter(name=$name, value=$value)"
}
