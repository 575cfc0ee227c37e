/*
 * Request body whose ref defaults to a fixed screen identifier.
 */
package com.bank.data.network.model.madeinukraine

data class GetMadeInUkrRequest(
    val ref: String = "madeInUkraine",
)
