/*
 * Pairs recomVariantId with a recomEvents list whose element type is unchecked.
 */
package com.bank

data class RecomEventsDb(
    val recomVariantId: String,
    val recomEvents: ArrayList<*>
)
