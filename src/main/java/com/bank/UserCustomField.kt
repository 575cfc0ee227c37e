/*
 * Holds a nullable key and value, both defaulting to null.
 */
package com.bank

data class UserCustomField @JvmOverloads constructor(
   val key: String? = null,
   val value: String? = null
)
