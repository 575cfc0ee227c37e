/*
 * Request body that names a charity by its code.
 */
package com.bank.data.network.model.cashback

data class CharityCategoryRequest(
    val charityCode: String,
)
