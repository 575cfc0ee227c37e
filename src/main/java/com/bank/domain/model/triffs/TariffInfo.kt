package com.bank.domain.model.triffs

/**
 * The tariff descriptions of the user's products and the e-mail they can be sent to.
 */
data class TariffInfo(
    val email: String? = null,
    val products: List<Product>?
)
