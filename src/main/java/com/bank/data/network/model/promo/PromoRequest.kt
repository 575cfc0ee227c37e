/*
 * Wraps a single ref string as the body of a promo request.
 */
package com.bank.data.network.model.promo

data class PromoRequest(
    val ref: String
)
