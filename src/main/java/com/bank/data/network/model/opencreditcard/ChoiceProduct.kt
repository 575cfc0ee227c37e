/*
 * Plain holder pairing an id with a product_code, both non-null.
 */
package com.bank.data.network.model.opencreditcard

data class ChoiceProduct(
   val id:String,
   val product_code:String
)
